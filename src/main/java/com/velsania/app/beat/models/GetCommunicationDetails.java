package com.velsania.app.beat.models;

/**
 * One message of a head-office thread, as the local tables hold it.
 */
public class GetCommunicationDetails {
    private String msg;
    private String msgDate;
    private int msgfrmid;
    private String msgFromName;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public int getMsgfrmid() {
        return msgfrmid;
    }

    public void setMsgfrmid(int msgfrmid) {
        this.msgfrmid = msgfrmid;
    }

    public String getMsgFromName() {
        return msgFromName;
    }

    public void setMsgFromName(String msgFromName) {
        this.msgFromName = msgFromName;
    }
}
