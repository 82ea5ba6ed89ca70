// Stand-in for the server API (authlib): only what the plugin calls.
package com.mojang.authlib.properties;

public class Property {

	private final String value;

	public Property(String name, String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
