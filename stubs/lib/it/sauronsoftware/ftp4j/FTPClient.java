package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for ftp4j's FTP client (ftp4j is not served): connects, logs in and uploads a file
 * under its own name, through Apache Commons Net's FTP client.
 */
public class FTPClient {
    public static final int TYPE_BINARY = org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE;

    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();

    public void connect(String host, int port) throws IOException {
        ftp.connect(host, port);
        ftp.enterLocalPassiveMode();
        check("connect");
    }

    public void login(String user, String password) throws IOException {
        if (!ftp.login(user, password))
            throw new IOException("login refused: " + ftp.getReplyString());
    }

    public void setType(int type) throws IOException {
        ftp.setFileType(type);
        check("type");
    }

    public void upload(File file, FTPDataTransferListener listener) throws IOException {
        OutputStream out = ftp.storeFileStream(file.getName());
        if (out == null)
            throw new IOException("upload refused: " + ftp.getReplyString());
        listener.started();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                listener.transferred(n);
            }
            out.close();
        } catch (IOException e) {
            listener.aborted();
            throw e;
        }
        if (!ftp.completePendingCommand()) {
            listener.failed();
            throw new IOException("upload failed: " + ftp.getReplyString());
        }
        listener.completed();
    }

    public void disconnect(boolean sendQuitCommand) throws IOException {
        if (sendQuitCommand && ftp.isConnected())
            ftp.logout();
        ftp.disconnect();
    }

    private void check(String step) throws IOException {
        if (!org.apache.commons.net.ftp.FTPReply.isPositiveCompletion(ftp.getReplyCode()))
            throw new IOException(step + " refused: " + ftp.getReplyString());
    }
}
