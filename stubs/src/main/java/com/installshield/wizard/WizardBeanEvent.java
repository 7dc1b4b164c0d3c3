/*
 * Plain stand-in for the installer host: the event that the host hands to a wizard action's
 * execute method. It carries nothing the action reads.
 */
package com.installshield.wizard;

public class WizardBeanEvent {
}
