/*
 * Maps the configured application version to feature flags: "1" enables step one only, "2" enables
 * all steps, and any other value enables neither.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.config.AppConfig;

public class AppVersionBl {
	
	private String stepOneVersion = "1";
	private String stepAllVersion = "2";
	 
	/**
	 * An unknown version is treated the same as version "1", so it returns false.
	 */
	public boolean checkAllStepEnabled(){
		if(AppConfig.APP_VERSION.equals(stepOneVersion))
			return false;
		else if(AppConfig.APP_VERSION.equals(stepAllVersion))
			return true;
		else 
			return false;
	}
	
	public boolean checkStepOneEnabled(){
		if(AppConfig.APP_VERSION.equals(stepOneVersion))
			return true;
		else 
			return false;
	}
	
}
