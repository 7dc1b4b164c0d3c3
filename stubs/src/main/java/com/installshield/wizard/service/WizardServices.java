/*
 * Plain stand-in for the installer host: the services that the host registers by name and that
 * an action reaches through getServices().
 */
package com.installshield.wizard.service;

import java.util.HashMap;
import java.util.Map;

public class WizardServices {

	private final Map<String, Object> services = new HashMap<>();

	public void addService(String name, Object service) {
		services.put(name, service);
	}

	/**
	 * Gives the service registered under this name, or null where none is. The host's lookup may
	 * fail with a ServiceException; this one never does.
	 */
	public Object getService(String name) throws ServiceException {
		return services.get(name);
	}
}
