// Stands in for the Tencent COS Android SDK (com.tencent.cos.xml / com.tencent.qcloud.core). A
// replacement written for this project from the app's callers: one upload. It PUTs the file on a background thread,
// reporting progress, then calls onSuccess or onFail. Listeners may be set after the upload has
// started: a listener set after the outcome still receives it.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask {

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private TransferStateListener stateListener;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliver();
    }

    void start() {
        Thread thread = new Thread(this::run, "COSXMLUploadTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        changeState(TransferState.IN_PROGRESS);
        File file = new File(request.srcPath);
        String url = service.getObjectUrl(request.bucket, request.cosPath);
        // The whole file goes up in one PUT whatever its size, while the COS SDK's transfer
        // manager switches to a multipart upload for large files.
        try (Response response = service.putObject(request.bucket, request.cosPath, new FileBody(file))) {
            synchronized (this) {
                if (response.isSuccessful()) {
                    result = new CosXmlResult();
                    result.httpCode = response.code();
                    result.httpMessage = response.message();
                    result.accessUrl = url;
                } else {
                    serviceException = new CosXmlServiceException(response.code(), response.message());
                }
            }
        } catch (Exception e) {
            synchronized (this) {
                clientException = new CosXmlClientException(String.valueOf(e.getMessage()), e);
            }
        }
        changeState(result != null ? TransferState.COMPLETED : TransferState.FAILED);
        synchronized (this) {
            done = true;
        }
        deliver();
    }

    private void changeState(TransferState newState) {
        TransferStateListener listener;
        synchronized (this) {
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private void progress(long complete, long target) {
        CosXmlProgressListener listener;
        synchronized (this) {
            listener = progressListener;
        }
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    private void deliver() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!done || delivered || resultListener == null) {
                return;
            }
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    /** The file as a request body that reports its progress while it is written. */
    private final class FileBody extends RequestBody {

        private final File file;

        FileBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type != null ? type : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    written += read;
                    progress(written, total);
                }
            }
        }
    }
}
