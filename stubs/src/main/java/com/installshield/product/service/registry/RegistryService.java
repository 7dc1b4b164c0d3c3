/*
 * Plain stand-in for the installer host: its product registry, kept in memory. A product
 * registered again under the same key replaces the older one, so the newest is the one given.
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;

import java.util.HashMap;
import java.util.Map;

public class RegistryService {

	private final Map<String, SoftwareObject> products = new HashMap<>();

	public void register(String key, SoftwareObject product) {
		products.put(key, product);
	}

	/**
	 * Gives the newest product registered under this key, or null where none is.
	 */
	public SoftwareObject getNewestSoftwareObject(String key) {
		return products.get(key);
	}
}
