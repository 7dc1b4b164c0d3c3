/*
 * Plain stand-in for the installer host: a product in the host's product registry.
 */
package com.installshield.product;

public class SoftwareObject {

	private final String installLocation;

	public SoftwareObject(String installLocation) {
		this.installLocation = installLocation;
	}

	public String getInstallLocation() {
		return installLocation;
	}
}
