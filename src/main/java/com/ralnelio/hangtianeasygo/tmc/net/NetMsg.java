/*
 * Record of one network request kept in the local database, holding the request time, method, sent
 * and received data, success flag, URL, content type details and headers. Static helpers insert,
 * delete, update and query rows through the NetMsgDao obtained from
 * MobileBussinessApplication.getDaoInstant(). Each instance holds the headers both as a map and as
 * a JSON string, and setHeaderStr and setHeadersMap keep the two in step.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.db.NetMsgDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * 数据存储在greendao中...
 * 用于本地保存网路请求。
 */
public class NetMsg extends GlimLogBase {
    private Long id;
    private String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    /**
     * 发送数据的时间
     */
    private long requestTime;
    /**
     * 请求方式
     */
    private String modth;
    /**
     * 存储发出去的数据
     */
    private String sendData;
    /**
     * 接受到的数据
     */
    private String resultData;
    /**
     * Defaults to true with the no-argument constructor; setSuccess and setIsSuccess both write
     * this field, and isSuccess and getIsSuccess both read it.
     */
    private boolean isSuccess = true;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public long getContentLength() {
        return contentLength;
    }

    private String contentType;
    private long contentLength;
    private String contentTypeCharset;

    private String headerStr;
    /**
     * Starts as an empty map; the full constructor fills only headerStr, so this map stays empty
     * there.
     */
    private Map<String, List<String>> headersMap = new HashMap<>();

    public String getHeaderStr() {
        return headerStr;
    }

    /**
     * Parses the JSON into a map and hands it to setHeadersMap, which serializes it again, so the
     * stored string takes Gson's compact form: {"a": ["1"]} is kept as {"a":["1"]}.
     */
    public void setHeaderStr(String headerStr) {
        this.headerStr = headerStr;
        Gson gson = new Gson();
        Map<String, List<String>> map=gson.fromJson(headerStr, new TypeToken<Map<String, List<String>>>(){}.getType());
        setHeadersMap(map);
    }

    public Map<String, List<String>> getHeadersMap() {
        return headersMap;
    }

    /**
     * Rewrites headerStr as the Gson JSON of the map just set.
     */
    public void setHeadersMap(Map<String, List<String>> headersMap) {
        this.headersMap = headersMap;
        Gson gson = new Gson();
        headerStr = gson.toJson(headersMap);
    }

    /**
     * Sets every field exactly as given, including headerStr; unlike setHeaderStr, no JSON parsing
     * happens here.
     */
    public NetMsg(Long id, String name, long requestTime, String modth,
                  String sendData, String resultData, boolean isSuccess, String url,
                  String contentType, long contentLength, String contentTypeCharset,
                  String headerStr) {
        this.id = id;
        this.name = name;
        this.requestTime = requestTime;
        this.modth = modth;
        this.sendData = sendData;
        this.resultData = resultData;
        this.isSuccess = isSuccess;
        this.url = url;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.contentTypeCharset = contentTypeCharset;
        this.headerStr = headerStr;
    }

    public NetMsg() {
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public Long getId() {
        return this.id;
    }

    public long getRequestTime() {
        return this.requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getModth() {
        return this.modth;
    }

    public void setModth(String modth) {
        this.modth = modth;
    }

    public String getSendData() {
        return this.sendData;
    }

    public void setSendData(String sendData) {
        this.sendData = sendData;
    }

    public String getResultData() {
        return this.resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentTypeCharset(String contentTypeCharset) {
        this.contentTypeCharset = contentTypeCharset;
    }

    public void setHeaders(Headers headers) {
        // Replaces headersMap with each header name mapped to all of its values, so repeated
        // headers stay together.
        this.headersMap = headers.toMultimap();
    }

    public String getContentTypeCharset() {
        return contentTypeCharset;
    }

    public Map<String, List<String>> getHeaders() {
        // Returns the same map as getHeadersMap.
        return headersMap;
    }

    /**
     * save
     */
    public static void insertLove(NetMsg netLog) {
        // insertOrReplace overwrites any row with the same key instead of failing on a duplicate.
        MobileBussinessApplication.getDaoInstant().getNetMsgDao().insertOrReplace(netLog);
    }
    /**
     * delete
     */
    public static void deleteLove(long beanKey) {
        MobileBussinessApplication.getDaoInstant().getNetMsgDao().deleteByKey(beanKey);
    }
    /**
     * update
     */
    public static void updateLove(NetMsg netLog) {
        // update writes over the row that matches this entity's key, so the entry should already
        // be stored.
        MobileBussinessApplication.getDaoInstant().getNetMsgDao().update(netLog);
    }

    /**
     * 最新的取到最前面
     */
    public static List<NetMsg> queryDesc() {
        // Orders by primary key, highest first; this matches newest first only while ids grow with
        // each insert.
        return MobileBussinessApplication.getDaoInstant().getNetMsgDao().queryBuilder().orderDesc(NetMsgDao.Properties.Id).list();
    }
    /**
     * 正常的查询
     */
    public static List<NetMsg> queryAll() {
        // Returns rows in the DAO's default load order, with no sorting applied.
        return MobileBussinessApplication.getDaoInstant().getNetMsgDao().loadAll();
    }

    @Override
    public String toString() {
        // Leaves out name; every other field is printed, with strings in single quotes.
        return "NetMsg{" +
                "id=" + id +
                ", requestTime=" + requestTime +
                ", modth='" + modth + '\'' +
                ", sendData='" + sendData + '\'' +
                ", resultData='" + resultData + '\'' +
                ", isSuccess=" + isSuccess +
                ", url='" + url + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentLength=" + contentLength +
                ", contentTypeCharset='" + contentTypeCharset + '\'' +
                ", headerStr='" + headerStr + '\'' +
                ", headersMap=" + headersMap +
                '}';
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
