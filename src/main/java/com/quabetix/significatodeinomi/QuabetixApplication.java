/*
 * At startup, after super.onCreate, calls com.b.a.a.e with the application, a URL, an id string,
 * 30L and false.
 */
package com.quabetix.significatodeinomi;

public class QuabetixApplication extends BaseApplication
{
  @Override
  public void onCreate()
  {
    super.onCreate();
    com.b.a.a.e.a(this);
    com.b.a.a.e.a("http://tracking.example");
    com.b.a.a.e.b("YOUR_TRACK_ID");
    com.b.a.a.e.a(30L);
    com.b.a.a.e.a(false);
  }
}
