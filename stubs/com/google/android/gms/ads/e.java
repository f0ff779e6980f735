// Stand-in for the ad SDK; it sends nothing.
package com.google.android.gms.ads;

/**
 * Ad size in dp.
 */
public final class e
{
  /**
   * The standard banner size, 320 x 50.
   */
  public static final e a = new e(320, 50);

  private final int width;
  private final int height;

  public e(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  public int a()
  {
    return this.height;
  }

  public int b()
  {
    return this.width;
  }
}
