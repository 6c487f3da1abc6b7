// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: the service. It PUTs an object over HTTP with OkHttp to
// ${endpoint}<bucket>/<cosPath>, where the endpoint is the system property beautyface.cos when it
// is set, else the object goes to https://<bucket>.cos.<region>.myqcloud.com/<cosPath>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlSimpleService {

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient();

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** The URL an object of the bucket is stored at. */
    public String getObjectUrl(String bucket, String cosPath) {
        String endpoint = System.getProperty("beautyface.cos");
        if (endpoint != null && !endpoint.isEmpty()) {
            return endpoint + bucket + "/" + cosPath;
        }
        return (config.isHttps() ? "https://" : "http://") + bucket + ".cos." + config.getRegion()
                + ".myqcloud.com/" + cosPath;
    }

    /** PUTs the body to the object's URL (blocking); returns the HTTP response. */
    public Response putObject(String bucket, String cosPath, RequestBody body) throws Exception {
        QCloudCredentials credentials = credentialProvider.getCredentials();
        Request.Builder request = new Request.Builder().url(getObjectUrl(bucket, cosPath)).put(body);
        // Only the session token is sent and no request signature is made, unlike the COS SDK,
        // which signs each request.
        if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
            request.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        return client.newCall(request.build()).execute();
    }
}
