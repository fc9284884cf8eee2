/*
 * Holds server endpoint strings built by appending paths to Converts.BASEURL. These are not
 * compile-time constants, so each one captures BASEURL's value when APIUtil is initialized.
 */
package cn.drarolix.constants;

/**
 * API 工具
 */
public class APIUtil {
    //Query latest version
    public static final String FIND_LATEST_VERSION_BASE = "phonegap/find_latest_version";

    /**
     * The IN and OUT upload constants resolve to the same string.
     */
    public static final String GET_QN_UPLOAD_FILES_URL_IN = Converts.BASEURL + "/nf/get_upload_files_url";

    public static final String GET_QN_UPLOAD_FILES_URL_OUT = Converts.BASEURL + "/nf/get_upload_files_url";

    //Query latest version
    public static final String FIND_LATEST_VERSION_IN = Converts.BASEURL + "/" + FIND_LATEST_VERSION_BASE;

    /**
     * Like the IN form, this joins BASEURL, a "/", and FIND_LATEST_VERSION_BASE.
     */
    public static final String FIND_LATEST_VERSION_OUT = Converts.BASEURL + "/" + FIND_LATEST_VERSION_BASE;

}
