/*
 * An InstallShield wizard action that, when executed, appends a progress log to msmtmr.log in the
 * install location and rewrites bin/FLCT_inst.properties with the keys
 * WEB_HEALTH_CONSOLE_LOCATION, JAVA_RUNTIME_LOCATION, NETVIEW_HOSTNAME and NETVIEW_PORT. The
 * console location comes first from the product registry through getProductLocation. If that gives
 * nothing, Windows and AIX write an empty value and show MSG_NO_WHC, while other systems fall back
 * to the path from the file-system search bean. The static fields are filled during execute and
 * are shared by every instance, so they keep the values of the latest run.
 */
package com.syrerio.msmitm.install.base;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.CancelableWizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

import java.awt.GraphicsEnvironment;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

public class msmitmInstall extends CancelableWizardAction {

	public static final String IBM_COPYRIGHT = "" + "\n\n"
			+ "Licensed Materials - Property of IBM\n"
			+ "5697-ENV\n"
			+ "(C) Copyright IBM Corp. 2005, 2007.  All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

	/**
	 * Pattern for the formatter built in execute: month-day-year with 24-hour time.
	 */
	static String LogDateFormat = "MM-dd-yyyy HH:mm:ss";

	/**
	 * Set in execute from the resolved install location.
	 */
	static String ISMP_MSMITM_TOP = "";

	static String WebHealthConsoleProdKeyID = "IBMTivoliMonitoringWebHealthConsole";

	/**
	 * Directory written as WEB_HEALTH_CONSOLE_LOCATION; set from the registry location or from the
	 * search bean path.
	 */
	static String WHC_PATH = "";

	/**
	 * Holds the search bean's resolved path; used only on systems other than Windows and AIX.
	 */
	static String SEARCH_FILESYSTEM_PATH = "";

	static String javaHome = "";

	/**
	 * Filled from the settings wizard bean in execute and written trimmed to the properties file.
	 */
	static String UIP_NETVIEW_HOSTNAME = "";

	static String UIP_NETVIEW_PORT = "";

	/**
	 * Per-run registry result: null means the lookup failed, and "" means no product is registered
	 * under the key; both lead to the fallback branch.
	 */
	private String WebHealthConsoleLocation = null;

	public void execute(WizardBeanEvent evt) {
		SimpleDateFormat formatter = new SimpleDateFormat(LogDateFormat);

		// "$P(absoluteInstallLocation)" resolves to the product install directory, so the log is
		// <install>/msmtmr.log.
		String resolvedPath = resolveString("$P(absoluteInstallLocation)"
				+ File.separator + "msmtmr.log");

		BufferedWriter output = null;

		try {
			// Append mode keeps earlier runs' logs; if the log can't be opened, execute returns
			// before any properties are written.
			output = new BufferedWriter(new FileWriter(resolvedPath, true));
		} catch (IOException e) {
			System.out.println(e);
			return;
		}

		String osName;

		osName = System.getProperty("os.name");

		javaHome = resolveString("$J(java.home)");

		try {

			output.write(" \n");
			output.write("---------------------------------------\n");
			output.write("Installation wizard processing started.\n");
			output.write("---------------------------------------\n");

			output.write("os.name=" + osName + "\n");

			String javaVersion = System.getProperty("java.version");
			output.write("java.version=" + javaVersion + "\n");
			String osArch = System.getProperty("os.arch");
			output.write("os.arch=" + osArch + "\n");
			String osVersion = System.getProperty("os.version");
			output.write("os.version=" + osVersion + "\n");

			// Flushing here puts the environment header on disk before any later step can fail.
			output.flush();

			// 0 means any other system, 1 Windows and 2 AIX; the choice drives both the console
			// fallback and the JVM path layout.
			int os = 0;

			int Windows = 1;

			int AIX = 2;

			// Substring test on os.name: "Windows 2000" matches as Windows, "AIX" as AIX, and
			// "Linux" or "SunOS" stay 0.
			if (osName.indexOf("indows") > -1) {

				os = Windows;

			} else if (osName.indexOf("AIX") > -1) {

				os = AIX;

			}

			ISMP_MSMITM_TOP = resolveString("$P(absoluteInstallLocation)");

			// "$W(bean.property)" reads values entered in the wizard's settings panel.
			UIP_NETVIEW_HOSTNAME = resolveString("$W(msmTMRsettings.netviewhostname)");

			UIP_NETVIEW_PORT = resolveString("$W(msmTMRsettings.netviewport)");

			BufferedWriter outputFile = null;

			String fileName = resolveString("$P(absoluteInstallLocation)"
					+ File.separator + "bin" + File.separator
					+ "FLCT_inst.properties");

			try {

				// Overwrite mode, so each run replaces the file; if it can't be opened, the log is
				// closed and execute returns.
				outputFile = new BufferedWriter(new FileWriter(fileName, false));

			} catch (IOException e) {
				System.out.println(e);
				output.close();
				return;
			}

			try {

				WebHealthConsoleLocation = getProductLocation(WebHealthConsoleProdKeyID);
				if ((WebHealthConsoleLocation != null)
						&& (WebHealthConsoleLocation.length() != 0)) {

					WHC_PATH = WebHealthConsoleLocation + File.separator
							+ "installedApps" + File.separator + "dm.ear"
							+ File.separator + "dm.war" + File.separator
							+ "WEB-INF" + File.separator + "lib";
					outputFile.write("WEB_HEALTH_CONSOLE_LOCATION=" + WHC_PATH
							+ "\n");
					outputFile.flush();
					output.write("Location of Web Health Console is: "
							+ WHC_PATH + "\n");
					output.flush();

				} else {

					// Windows and AIX never consult the search bean; they write an empty location
					// instead.
					if ((os == Windows) || (os == AIX)) {

						outputFile.write("WEB_HEALTH_CONSOLE_LOCATION=\n");

						outputFile.flush();

						output
								.write(resolveString("$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,MSG_NO_WHC)")
										+ "\n");
						output.flush();

						// Without a display (a silent install) the message is in the log only.
						if (!GraphicsEnvironment.isHeadless()) {
							JOptionPane
									.showMessageDialog(
											null,
											resolveString("$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,MSG_NO_WHC)"));
						}

					} else {

						// Other systems fall back to the path chosen in the file-system search
						// bean.
						SEARCH_FILESYSTEM_PATH = resolveString("$W(searchFileSystemBeanId.absolutePath)");
						output.flush();

						// The resolved text "null" is treated here as no search result.
						if (SEARCH_FILESYSTEM_PATH.equals("null")) {
							outputFile.write("WEB_HEALTH_CONSOLE_LOCATION=\n");
							outputFile.flush();

							output
									.write(resolveString("$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,MSG_NO_WHC)")
											+ "\n");
							output.flush();

							if (!GraphicsEnvironment.isHeadless()) {
								JOptionPane
										.showMessageDialog(
												null,
												resolveString("$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,MSG_NO_WHC)"));
							}
						} else {

							// Keeps everything before the last '/': "/opt/whc/lib/x.jar" gives
							// "/opt/whc/lib". A path without '/' makes lastIndexOf return -1,
							// substring throws, and the catch below skips the remaining keys.
							WHC_PATH = SEARCH_FILESYSTEM_PATH.substring(0,
									SEARCH_FILESYSTEM_PATH.lastIndexOf("/"));

							outputFile.write("WEB_HEALTH_CONSOLE_LOCATION="
									+ WHC_PATH + "\n");

							outputFile.flush();

							output
									.write("Location of Web Health Console is: "
											+ WHC_PATH + "\n");
							output.flush();
						}
					}
				}

				String jvmPathBase = "";

				// Windows and AIX use <install>/_jvm/jre/bin; other systems use
				// <install>/_jvm/bin.
				if ((os == Windows) || (os == AIX)) {

					jvmPathBase = resolveString("$P(absoluteInstallLocation)"
							+ File.separator + "_jvm" + File.separator
							+ "jre" + File.separator + "bin");

				} else {

					jvmPathBase = resolveString("$P(absoluteInstallLocation)"
							+ File.separator + "_jvm" + File.separator + "bin");

				}

				outputFile.write("JAVA_RUNTIME_LOCATION=" + jvmPathBase + "\n");
				// trim drops surrounding whitespace typed into the panel fields.
				outputFile.write("NETVIEW_HOSTNAME="
						+ UIP_NETVIEW_HOSTNAME.trim() + "\n");
				outputFile.write("NETVIEW_PORT=" + UIP_NETVIEW_PORT.trim()
						+ "\n");
				outputFile.flush();

			} catch (Exception e) {
				System.out.println(e);
			}

			outputFile.flush();
			outputFile.close();

			output.write(" \n");
			output.write("----------------------------------------\n");
			output.write("Installation wizard processing finished.\n");
			output.write("----------------------------------------\n");
			output.flush();
			output.close();

		} catch (IOException e) {
			System.out.println(e);
		}

	}

	/**
	 * Gives the install location of the newest registered product with this key. It gives "" when
	 * none is registered, and null when the registry service is missing or fails.
	 */
	private String getProductLocation(String prdKeyId) {
		// Stays "" when the registry has no object for the key.
		String retLocation = "";
		try {

			// The service is fetched by the name "registryService" and cast to RegistryService.
			RegistryService registryService = (RegistryService) getServices()
					.getService("registryService");
			SoftwareObject prdObj = registryService
					.getNewestSoftwareObject(prdKeyId);
			if (prdObj != null) {
				retLocation = prdObj.getInstallLocation();
			}
		} catch (NullPointerException | ServiceException e) {
			e.printStackTrace();
			return null;
		}
		return retLocation;
	}

}
