/*
 * The outer class holds nothing; DataBean carries three read-only text values, first, second and
 * third, set only by deserialization.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class Response12306Bean implements Serializable {

    public static class DataBean implements Serializable {
        private String first;
        private String second;
        private String third;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public String getThird() {
            return third;
        }

    }
}
