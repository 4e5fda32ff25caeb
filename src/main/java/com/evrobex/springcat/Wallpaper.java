/*
 * Wallpaper service that gives each engine a new Renderer, passing itself as both context and
 * wallpaper.
 */
package com.evrobex.springcat;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper
{
	@Override
	public WallpaperRenderer getNewRenderer(OGEWallpaper lwp)
	{
		return new Renderer(lwp,lwp);
	}
}
