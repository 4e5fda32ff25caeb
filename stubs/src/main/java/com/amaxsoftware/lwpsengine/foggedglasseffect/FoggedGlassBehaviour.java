/* Stand-in for the outside live-wallpaper framework's fogged glass effect, which the project names only as a field's type. */
package com.amaxsoftware.lwpsengine.foggedglasseffect;

public class FoggedGlassBehaviour
{
}
