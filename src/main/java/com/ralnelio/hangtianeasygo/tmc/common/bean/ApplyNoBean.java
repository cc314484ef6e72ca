/*
 * Wraps a list of trip forms in a Serializable holder. The list has only a getter, so it is filled
 * by deserialization and may be null when the data lacks it. Each ListBean can be read through its
 * own getters and also through IApplyChose, whose getters map onto the same fields, so code typed
 * on IApplyChose sees the same data. ListBean can also write itself to a Parcel and be rebuilt
 * from one.
 */
package com.ralnelio.hangtianeasygo.tmc.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnelio.hangtianeasygo.tmc.common.interfaces.IApplyChose;

import java.io.Serializable;
import java.util.List;

public class ApplyNoBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A trip form a booking can be charged to: its number, dates, reason, travellers (ids as a
     * comma list, and names) and project.
     */
    public static class ListBean implements Serializable, IApplyChose {
        private String approvalno;
        private int approvestatus;
        private String travelend;
        private String travelreason;
        private String travelstart;
        private String newTravelreasons;
        private String employeeids;
        private String employeenames;
        private String crmProjectId;
        private String crmProjectName;

        public ListBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes: approvalno, approvestatus,
         * travelend, travelreason, travelstart, newTravelreasons, employeeids, employeenames,
         * crmProjectId, crmProjectName. A new field has to go into both methods at the same
         * position, or every later value shifts.
         */
        protected ListBean(Parcel in) {
            approvalno = in.readString();
            approvestatus = in.readInt();
            travelend = in.readString();
            travelreason = in.readString();
            travelstart = in.readString();
            newTravelreasons = in.readString();
            employeeids = in.readString();
            employeenames = in.readString();
            crmProjectId = in.readString();
            crmProjectName = in.readString();
        }

        /**
         * The unqualified Creator and the overridden parcel methods resolve through IApplyChose,
         * so ListBean is parcelable as well as Serializable; this CREATOR rebuilds it from a
         * Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getApprovalno() {
            return approvalno;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public String getTravelend() {
            return travelend;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public String getTravelstart() {
            return travelstart;
        }

        /**
         * Returns the travellers' ids exactly as stored, without splitting them.
         */
        @Override
        public String getNos() {
            return employeeids;
        }

        /**
         * Gives the same value as getApprovalno, under the interface's name.
         */
        @Override
        public String getNo() {
            return approvalno;
        }

        /**
         * Joins start and end with " 至 ": start "S" and end "E" give "S 至 E", and a null end
         * prints as "null".
         */
        @Override
        public String getDate() {
            return travelstart + " 至 " + travelend;
        }

        @Override
        public String getReason() {
            return travelreason;
        }

        @Override
        public String getnewTravelreasons() {
            return newTravelreasons;
        }

        @Override
        public String getNames() {
            return employeenames;
        }

        @Override
        public String getProjectId() {
            return crmProjectId;
        }

        @Override
        public String getProjectNames() {
            return crmProjectName;
        }

        /**
         * Returning 0 means no special objects such as file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(approvalno);
            dest.writeInt(approvestatus);
            dest.writeString(travelend);
            dest.writeString(travelreason);
            dest.writeString(travelstart);
            dest.writeString(newTravelreasons);
            dest.writeString(employeeids);
            dest.writeString(employeenames);
            dest.writeString(crmProjectId);
            dest.writeString(crmProjectName);
        }
    }
}
