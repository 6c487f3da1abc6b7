/*
 * Reads fields from server JSON responses, with defaults for absent values. The private typed
 * getters return 0, false or null when the object is null or the key is missing or JSON null. The
 * public String overloads parse the text first and map a parse failure to 0 or "". isResultOK
 * combines ParseCode and ParseMessage: any code other than 0 shows the message as a toast and
 * reports failure.
 */
package com.dortetix.beautyface.utils;

import android.app.Activity;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {

	// 获取key的值，如果不存在 返回默认值
	private static int getIValue(JSONObject json,String key) throws JSONException {
		// A missing key and a real 0 both give 0; a value that cannot be coerced to int throws
		// JSONException.
		int iValue = 0;
		
		if( json ==null ){
			return iValue;
		}
		
		if(!json.isNull(key)){
			iValue = json.getInt(key);
		}
		return iValue;
	}
	
	private static boolean getBValue (JSONObject json,String key) throws JSONException {
		boolean bValue = false;

		if( json ==null ){
			return bValue;
		}

		if(!json.isNull(key)){
			bValue = json.getBoolean(key);
		}
		return bValue;
	}
	
	private static long getLValue(JSONObject json,String key) throws JSONException {
		long lValue = 0;
		
		if( json ==null ){
			return lValue;
		}
		
		if(!json.isNull(key)){
			lValue = json.getLong(key);
		}
		return lValue;
	}
	
	private static float getFValue(JSONObject json,String key) throws JSONException {
		float fValue = 0;
		
		if( json ==null ){
			return fValue;
		}
		
		if(!json.isNull(key)){
			try{
				// Parsing the string form accepts both 1.5 and "1.5"; text such as "abc" gives 0
				// instead of throwing.
				fValue = Float.valueOf(json.getString(key));				
			}catch( java.lang.NumberFormatException e ){	
			}
		}
		return fValue;
	}
	
	private static double getDValue(JSONObject json,String key) throws JSONException {
		double dValue = 0;
		
		if( json ==null ){
			return dValue;
		}
		
		if (!json.isNull(key)){
			try{
				dValue = Double.valueOf(json.getString(key));			
			}catch( java.lang.NumberFormatException e ){	
			}
		}
		return dValue;
	}
	
	public static  String getValue(JSONObject json,String key) throws JSONException {
		String value = null;
		
		if(json != null  && !json.isNull(key)){
			try {
				// Values are URL-decoded, so "a%20b" comes back as "a b" and a literal '+' becomes
				// a space; a text that is not URL-encoded (a '%' without two hex digits) stays as it is.
				value = URLDecoder.decode(json.getString(key), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				value = json.getString(key);
			}
		}
		
		return value;
	}

	/**
	 * 检查返回结果并显示错误
	 *
	 * @return true：成功 false：失败
	 */
	public static boolean isResultOK(Activity activity, String jsonString) {
		// A response with no code field gives 0 and counts as success, while text that is not a
		// JSON object gives -1 and counts as failure.
		int code = ParseCode(jsonString);
		if (code != 0) {
			String msg = ParseMessage(jsonString);
			// The toast is skipped for a null or finishing activity, but false is still returned.
			if (activity != null && !activity.isFinishing()) {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
			return false;
		}

		return true;
	}
	/**
	 * 解析返回结果中的 message
	 */
	public static String ParseMessage(String jsonString) {
		String message = "";
		try {
			JSONObject json = new JSONObject(jsonString);
			message = ParseJson.getValue(json, "message");
		} catch (JSONException e) {
			e.printStackTrace();
			// This fallback applies only to unparseable text; a missing message field yields null
			// from getValue.
			message = "未知错误";
		}

		return message;
	}

	public static int ParseCode(String jsonString) {
		int code = -1;
		try {
			JSONObject json = new JSONObject(jsonString);
			// A code that is not int-coercible throws here and is caught below, giving -1.
			code = getIValue(json, "code");
		} catch (JSONException e) {
			e.printStackTrace();
			code = -1;
		}

		return code;
	}

	public static  JSONObject getObjValue(JSONObject json,String key) throws JSONException {
		JSONObject value = null;
		
		// Returns null for a missing key; a value that is not an object makes getJSONObject throw.
		if(json == null || json.isNull(key)){
			return value;
		}
		
		if(!json.isNull(key)){
			value = json.getJSONObject(key);
		}
		
		return value;
	}
	
	private static JSONArray getArrayValue(JSONObject json,String key) throws JSONException {
		JSONArray value = null;
		
		if(json == null || json.isNull(key) ){
			return value;
		}
		
		if(!json.isNull(key)){
			value = json.getJSONArray(key);
		}
		
		return value;
	}

	public static int getIValue(String jsonString, String key) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return getIValue(json, key);
		} catch (JSONException e) {
			e.printStackTrace();
			// Bad JSON and a missing key both return 0.
			return 0;
		}
	}

	public static String getValue(String jsonString, String key) {
		try {
			JSONObject json = new JSONObject(jsonString);
			return getValue(json, key);
		} catch (JSONException e) {
			e.printStackTrace();
			// Bad JSON returns "", but a missing key returns null from the object overload.
			return "";
		}
	}
}
