/*
 * Holds mutable static strings for a package name, a database directory template containing a
 * {PackageName} token, a database file name and a config name.
 */
package com.prirefen.riyu.constant;

public class Constant {

	public static String PackageName = "";
	//数据库地址
	public static String DB_PATH = "/data/data/{PackageName}/databases/";
	public static String DB_NAME = "test.db";
	public static String XML_NAME = "app_config";
}
