/*
 * Holds a default book version alongside the full list of book versions, each read and replaced
 * through plain getters and setters.
 */
package com.spark.qyt.spark_qyt.bean;

import java.util.List;

public class BookListBean {

    /**
     * Nothing ties this value to an entry of bookVersionList, and either may be null until it is
     * set.
     */
    private DefaultBookVersionBean defaultBookVersion;
    private List<BookVersionListBean> bookVersionList;

    public DefaultBookVersionBean getDefaultBookVersion() {
        return defaultBookVersion;
    }

    public void setDefaultBookVersion(DefaultBookVersionBean defaultBookVersion) {
        this.defaultBookVersion = defaultBookVersion;
    }

    public List<BookVersionListBean> getBookVersionList() {
        return bookVersionList;
    }

    public void setBookVersionList(List<BookVersionListBean> bookVersionList) {
        this.bookVersionList = bookVersionList;
    }


}
