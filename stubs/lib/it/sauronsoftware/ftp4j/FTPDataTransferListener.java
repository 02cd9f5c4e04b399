package it.sauronsoftware.ftp4j;

/**
 * Stand-in for ftp4j's transfer listener (ftp4j is not served): told when an upload starts, as its
 * bytes go, and how it ends.
 */
public interface FTPDataTransferListener {
    void started();

    void transferred(int length);

    void completed();

    void aborted();

    void failed();
}
