/*
 * Tests msmitmInstall by running it against the stub installer host and checking the properties
 * file and log it leaves under a temporary install directory. Every test goes through install(),
 * which sets the global os.name, the product and panel values and the registry, then calls
 * execute. Runs within one test share the directory, so log appends and properties rewrites show
 * up across calls. os.name is process-wide state, so it is put back after each test.
 */
package com.syrerio.msmitm.install.base;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBeanEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test plays the installer host: it sets the values, registers the registry service, runs
 * the action and reads the two files that it writes in a temporary install directory.
 */
class msmitmInstallTest {

	/**
	 * Resolved through the $L macro, so the expected message follows the default locale rather
	 * than fixed text.
	 */
	private static final String NO_WHC = "$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,MSG_NO_WHC)";

	/**
	 * Read when the instance is built, before any test changes it, so the AfterEach hook can
	 * restore the real value.
	 */
	private final String osName = System.getProperty("os.name");

	@TempDir
	Path install;

	@AfterEach
	void putOsNameBack() {
		System.setProperty("os.name", osName);
	}

	/**
	 * A null consoleDir registers no product and a null foundFile leaves the search-panel value
	 * unset, so each fallback path can be reached.
	 */
	private void install(String os, String consoleDir, String foundFile) throws IOException {
		System.setProperty("os.name", os);
		// createDirectories does nothing when bin already exists, so repeated calls in one test
		// still work.
		Files.createDirectories(install.resolve("bin"));
		msmitmInstall action = new msmitmInstall();
		action.setProductValue("absoluteInstallLocation", install.toString());
		// Padded on purpose: the expected properties hold host1 and 4020, so the action must trim
		// them.
		action.setBeanValue("msmTMRsettings.netviewhostname", " host1 ");
		action.setBeanValue("msmTMRsettings.netviewport", " 4020 ");
		if (foundFile != null) {
			action.setBeanValue("searchFileSystemBeanId.absolutePath", foundFile);
		}
		RegistryService registry = new RegistryService();
		if (consoleDir != null) {
			registry.register(msmitmInstall.WebHealthConsoleProdKeyID, new SoftwareObject(consoleDir));
		}
		// Added even when empty, so the action finds the service and gets a null product rather
		// than a missing service.
		action.getServices().addService("registryService", registry);
		action.execute(new WizardBeanEvent());
	}

	private List<String> properties() throws IOException {
		return Files.readAllLines(install.resolve("bin/FLCT_inst.properties"));
	}

	private String log() throws IOException {
		return Files.readString(install.resolve("msmtmr.log"));
	}

	/**
	 * The -1 limit keeps trailing empty pieces, so pieces minus one is the count: "aXbX" on "X"
	 * gives three pieces, two matches.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void registeredConsoleWritesEachKeyOnceAndEachRunAppendsToTheLog() throws IOException {
		install("Linux", "/opt/console", null);
		install("Linux", "/opt/console", null);
		// Exactly four lines after two runs shows the properties file is rewritten, while the log
		// below is appended to.
		assertEquals(List.of(
				"WEB_HEALTH_CONSOLE_LOCATION=/opt/console/installedApps/dm.ear/dm.war/WEB-INF/lib",
				"JAVA_RUNTIME_LOCATION=" + install + "/_jvm/bin",
				"NETVIEW_HOSTNAME=host1",
				"NETVIEW_PORT=4020"), properties());
		String log = log();
		assertEquals(2, count(log, "Installation wizard processing started."));
		assertEquals(2, count(log, "Installation wizard processing finished."));
		assertTrue(log.contains("os.name=Linux\n"));
	}

	@Test
	void windowsAndAixTakeTheRuntimeFromJreBin() throws IOException {
		for (String os : new String[] { "Windows Server 2003", "AIX" }) {
			install(os, "/opt/console", null);
			assertTrue(properties().contains("JAVA_RUNTIME_LOCATION=" + install + "/_jvm/jre/bin"), os);
		}
	}

	@Test
	void withoutRegisteredLocationLinuxKeepsTheFoundFilesDirectory() throws IOException {
		// An empty registered location counts as none.
		for (String consoleDir : new String[] { null, "" }) {
			install("Linux", consoleDir, "/a/b/lib/x.jar");
			// The key holds the found file's parent directory, not the file.
			assertEquals("WEB_HEALTH_CONSOLE_LOCATION=/a/b/lib", properties().get(0));
		}
	}

	@Test
	void withoutAnyLocationTheKeyIsEmptyAndTheLogTellsWhy() throws IOException {
		// Windows never uses the search panel, so a found file changes nothing there. The tests
		// run without a display, as a silent install does: the keys after it are still written.
		String[][] runs = { { "Linux", null }, { "Windows 10", "/a/b/lib/x.jar" } };
		for (String[] run : runs) {
			install(run[0], null, run[1]);
			assertEquals("WEB_HEALTH_CONSOLE_LOCATION=", properties().get(0), run[0]);
			assertEquals("NETVIEW_PORT=4020", properties().get(3), run[0]);
			// The message is followed by a " " line and the closing banner, so nothing is logged
			// after it.
			assertTrue(log().endsWith(new msmitmInstall().resolveString(NO_WHC) + "\n \n"
					+ "----------------------------------------\n"
					+ "Installation wizard processing finished.\n"
					+ "----------------------------------------\n"), run[0]);
		}
	}

	@Test
	void aFileThatCannotBeOpenedEndsTheRunWithoutAnException() throws IOException {
		// A directory in the way stands for a file that can't be written.
		Files.createDirectories(install.resolve("bin/FLCT_inst.properties"));
		assertDoesNotThrow(() -> install("Linux", "/opt/console", null));
		// The run stops after the opening banner and never logs the closing one.
		assertEquals(1, count(log(), "Installation wizard processing started."));
		assertFalse(log().contains("Installation wizard processing finished."));

		Files.delete(install.resolve("msmtmr.log"));
		// A directory in place of the log checks that an unwritable log also ends quietly.
		Files.createDirectories(install.resolve("msmtmr.log"));
		assertDoesNotThrow(() -> install("Linux", "/opt/console", null));
	}

	@Test
	void noConsoleMessageFollowsTheDefaultLocale() {
		// The default locale is global, so the finally block restores it even when an assertion
		// fails.
		Locale saved = Locale.getDefault();
		try {
			Locale.setDefault(Locale.JAPAN);
			assertTrue(new msmitmInstall().resolveString(NO_WHC).endsWith("のロケーションが見つかりません。"));
			Locale.setDefault(Locale.US);
			assertTrue(new msmitmInstall().resolveString(NO_WHC).startsWith("FLCT080I: Cannot find the location of"));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
