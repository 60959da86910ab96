// Stand-in for okhttputils' FileCallback (not served): writes the body to destFileDir/destFileName, reporting progress on the main thread; the last report is 1.0f.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private long start;
    private long lastPercent = -1;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long current = 0;
        start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                if (current < total && current * 100 / total != lastPercent) {
                    lastPercent = current * 100 / total;
                    progress(current, total, current * 1f / total);
                }
            }
        }
        progress(current, Math.max(total, current), 1f);
        return file;
    }

    private void progress(final long current, final long total, final float progress) {
        final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
        OkHttpUtils.getInstance().getDelivery().post(() -> downloadProgress(current, total, progress, speed));
    }
}
