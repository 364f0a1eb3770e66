/*
 * Holds one shared instance each of the theme persist service, the theme follow service and the
 * theme search DAO. All are created eagerly when the class initializes, and each getter returns
 * the same object every time.
 */
package com.galmelia.home.service.theme;

/**
 * Usine fournissant l'acces aux implementations de services pour Theme.
 */
public class ThemeFactory {

	private static ThemeService theThemeService = new ThemeServiceImpl();

	public static ThemeService getThemeService() {
		return theThemeService;
	}

	private static FollowThemeService theFollowThemeService = new FollowThemeServiceImpl();

	public static FollowThemeService getFollowThemeService() {
		return theFollowThemeService;
	}

	private static FollowThemeDao theFollowThemeDao = new FollowThemeHibernateImpl();

	public static FollowThemeDao getFollowThemeDao() {
		return theFollowThemeDao;
	}
}
