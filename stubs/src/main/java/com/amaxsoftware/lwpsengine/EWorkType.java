/* Stand-in for the outside live-wallpaper framework's work type. */
package com.amaxsoftware.lwpsengine;

public enum EWorkType
{
	PRO
}
