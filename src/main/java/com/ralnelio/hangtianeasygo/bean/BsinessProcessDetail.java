/*
 * Public-field holder for a job's progress: header strings for job number, current department,
 * status and type, plus a data list of DataBean log entries whose time dtLog is kept as a raw
 * string.
 */
package com.ralnelio.hangtianeasygo.bean;

import java.util.List;

/**
 * 业务进程详情
 */

public class BsinessProcessDetail {

    public String vcJobNum;
    public String vcCurDept;
    public String vcJobStatus;
    public String vcJobType;
    public List<DataBean> data;

    public static class DataBean {

        public int nId;
        public String vcLogType;
        public String vcLogInfo;
        public String dtLog;
        public String vcDept;
        public String vcJobKind;
    }
}
