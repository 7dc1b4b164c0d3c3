/*
 * Plain stand-in for the installer host: the base class of a wizard action that the host runs.
 * The host sets its product and panel values and registers its services, then calls execute.
 */
package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CancelableWizardAction {

	private static final Pattern MACRO = Pattern.compile("\\$([PJWL])\\(([^)]*)\\)");

	private final Map<String, String> productValues = new HashMap<>();

	private final Map<String, String> beanValues = new HashMap<>();

	private final WizardServices services = new WizardServices();

	public abstract void execute(WizardBeanEvent evt);

	public void setProductValue(String name, String value) {
		productValues.put(name, value);
	}

	public void setBeanValue(String beanProperty, String value) {
		beanValues.put(beanProperty, value);
	}

	public WizardServices getServices() {
		return services;
	}

	/**
	 * Replaces each $P(name), $J(name), $W(bean.property) and $L(bundle,key) in the text and keeps
	 * the rest. A product or panel value that was never set gives the text "null".
	 */
	public String resolveString(String text) {
		return MACRO.matcher(text).replaceAll(
				m -> Matcher.quoteReplacement(resolve(m.group(1), m.group(2))));
	}

	private String resolve(String kind, String name) {
		switch (kind) {
		case "P":
			return String.valueOf(productValues.get(name));
		case "J":
			return String.valueOf(System.getProperty(name));
		case "W":
			return String.valueOf(beanValues.get(name));
		default:
			int comma = name.indexOf(',');
			return ResourceBundle.getBundle(name.substring(0, comma).trim()).getString(
					name.substring(comma + 1).trim());
		}
	}
}
