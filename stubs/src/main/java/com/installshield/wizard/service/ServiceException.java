/*
 * Plain stand-in for the installer host: the checked exception of its services.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception {
}
