/*
 * Holds one class, possibly null, handed in within the package and read back by getResClass.
 */
package com.telrelix.Tools;

/**
 * One resource type of the app's R class (layout, id, string, drawable, menu), as R.getResource
 * finds it. A type the R class lacks holds no class, and every name in it gives 0.
 */
public class Resource {
	private Class<?> resClass;

	Resource(Class<?> resClass) {
		this.resClass = resClass;
	}

	Class<?> getResClass() {
		return resClass;
	}
}
