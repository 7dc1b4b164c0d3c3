/*
 * Default bundle of installer texts, used by ResourceBundle lookup when no language-specific
 * MSMitm_Strings bundle matches the locale. It holds twelve keys, from PRODUCT_NAME through
 * MSG_NO_WHC, which must stay the same as in the _en and _ja bundles.
 */
package com.syrerio.msmitm.install.nls;

import java.util.ListResourceBundle;

/**
 * Default bundle of installer texts. resolveString reads it through
 * "$L(com.syrerio.msmitm.install.nls.MSMitm_Strings,KEY)", for example MSG_NO_WHC.
 */
public class MSMitm_Strings extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this on first lookup and builds its key map from the returned
	 * array.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, value}; a key missing here and in any matching locale bundle makes
	 * getString throw MissingResourceException.
	 */
	static final Object[][] contents = {
			{ "PRODUCT_NAME", "MultiSystem Manager Agent" },
			{ "WELCOME_TITLE",
					"Welcome to NetView for z/OS MultiSystem Manager Agent, Version 5.3" },
			{ "WELCOME_INSTALL_INFO",
					"This wizard will install the IBM Tivoli NetView for z/OS MultiSystem Manager Agent for the Tivoli Managed Region, v5.3 on your computer." },
			{ "WELCOME_UNINSTALL_INFO",
					"This Wizard will uninstall the IBM Tivoli NetView for z/OS MultiSystem Manager Agent for the Tivoli Managed Region, v5.3 from your computer." },
			{ "WELCOME_NEXT", "Click Next To continue." },
			{
					"WELCOME_WARN",
					"Licensed Materials - Property of International Business Machines Corporation<br>5697-ENV (C) Copyright IBM Corporation 2005, 2007<br>All rights reserved.<p>US Government Users Restricted Rights - Use, duplication or<br>disclosure restricted by GSA ADP Schedule Contract with IBM Corporation." },
			{ "TITLE", "Installation of MultiSystem Manager Agent" },
			{ "UNINSTALL_TITLE", "Uninstall of MultiSystem Manager Agent" },
			{ "SETTINGS_TITLE",
					"Specify your MultiSystem Manager Agent NetView for z/OS settings." },
			{ "HOSTNAME_CAPTION", "NetView for z/OS hostname" },
			{ "PORT_CAPTION", "NetView for z/OS Event Receiver Port" },
			{
					"MSG_NO_WHC",
					"FLCT080I: Cannot find the location of the IBM Tivoli Monitoring Web Health Console." } };
}
