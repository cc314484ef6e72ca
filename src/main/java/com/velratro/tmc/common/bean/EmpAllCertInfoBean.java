/*
 * Reads an employee's certificate records. The outer bean only wraps the list, and each record
 * exposes its fields through getters; the chinese flag is the one field that can be changed.
 */
package com.velratro.tmc.common.bean;

import java.util.List;

/**
 * All certificate types of an employee, each with the certificate held for it (empty when none is kept).
 */
public class EmpAllCertInfoBean {
    private List<CertModelListBean> certModelList;

    public List<CertModelListBean> getCertModelList() {
        return certModelList;
    }

    public static class CertModelListBean {
        /**
         * id is a boxed Long and can be null where a primitive would read 0.
         */
        private Long id;
        private String certtype;
        private String certtypeName;
        private String certificate;
        private String username;
        private String birthday;
        private String passportdate;
        private String sex;
        private String guoji;
        private String placeIssue;
        /**
         * chinese is the only field with a setter, so a record can be switched after it is read;
         * every other field is read-only here.
         */
        private boolean chinese;
        /**
         * bilingualism has a getter only and is not tied to chinese by this class.
         */
        private boolean bilingualism;

        public Long getId() {
            return id;
        }

        public String getCerttype() {
            return certtype;
        }

        public String getCerttypeName() {
            return certtypeName;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getUsername() {
            return username;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPassportdate() {
            return passportdate;
        }

        public String getSex() {
            return sex;
        }

        public String getGuoji() {
            return guoji;
        }

        public String getPlaceIssue() {
            return placeIssue;
        }

        /**
         * getChinese and isChinese return the same flag under two names.
         */
        public boolean getChinese() {
            return chinese;
        }

        public boolean isChinese() {
            return chinese;
        }

        public void setChinese(boolean chinese) {
            this.chinese = chinese;
        }

        /** Whether the name on this certificate may be switched between Chinese and English. */
        public boolean isBilingualism() {
            return bilingualism;
        }
    }
}
