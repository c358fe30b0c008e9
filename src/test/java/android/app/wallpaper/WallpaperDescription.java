package android.app.wallpaper;

/**
 * Stand-in for an SDK 36 class that is missing from the SDK 35 android-all jar: Robolectric's
 * ShadowWallpaperManager names it in its members, so WallpaperManager cannot be loaded under SDK 35
 * without it. Only its name is needed (tests only; the app never uses it).
 */
public final class WallpaperDescription {
}
