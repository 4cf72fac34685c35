package com.google.a.a.a;

public class e
{
  int a = 0;
  /**
   * -100 means no activity result code, and toString then leaves it out.
   */
  int b = -100;

  public e(int serviceErrorCode, int activityResultCode)
  {
    this.a = serviceErrorCode;
    this.b = activityResultCode;
  }

  public int a()
  {
    return this.a;
  }

  public int b()
  {
    return this.b;
  }

  public e(int serviceErrorCode)
  {
    this(serviceErrorCode, -100);
  }

  @Override
  public String toString()
  {
    return "SignInFailureReason(serviceErrorCode:" + f.b(this.a) + (this.b == -100 ? ")" : new StringBuilder().append(",activityResultCode:").append(f.a(this.b)).append(")").toString());
  }
}
