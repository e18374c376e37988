// Stand-in for the XG client host SDK: the XG settings, read from xgsdk.properties on the class path.
package com.syverio.client.api.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XGInfo {

	private static final Properties settings = new Properties();

	static {
		try (InputStream in = XGInfo.class.getResourceAsStream("/xgsdk.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("xgsdk.properties can't be read", e);
		}
	}

	public static String getValue(String key) {
		return settings.getProperty(key);
	}
}
