/*
 * Start of the install action. It plays the installer host's part, not the product's: it lays
 * out the install location, sets the values that the host and its panels would, registers the
 * registry service and runs msmitmInstall once. It sits in the action's package to use the
 * action's registry key.
 *
 * RunInstall INSTALL_DIR HOSTNAME PORT [CONSOLE_DIR [FOUND_FILE]]
 */
package com.syrerio.msmitm.install.base;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

public class RunInstall {

	public static void main(String[] args) {
		if (args.length < 3) {
			System.err.println("usage: RunInstall INSTALL_DIR HOSTNAME PORT [CONSOLE_DIR [FOUND_FILE]]");
			System.exit(2);
		}
		File installDir = new File(args[0]).getAbsoluteFile();
		// The host's copy step leaves bin/ in the install location.
		new File(installDir, "bin").mkdirs();

		msmitmInstall action = new msmitmInstall();
		action.setProductValue("absoluteInstallLocation", installDir.getPath());
		action.setBeanValue("msmTMRsettings.netviewhostname", args[1]);
		action.setBeanValue("msmTMRsettings.netviewport", args[2]);
		if (args.length > 4) {
			action.setBeanValue("searchFileSystemBeanId.absolutePath", args[4]);
		}
		RegistryService registry = new RegistryService();
		if (args.length > 3 && args[3].length() != 0) {
			registry.register(msmitmInstall.WebHealthConsoleProdKeyID, new SoftwareObject(args[3]));
		}
		action.getServices().addService("registryService", registry);
		action.execute(new WizardBeanEvent());
	}
}
