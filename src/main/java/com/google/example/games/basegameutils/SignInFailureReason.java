package com.google.example.games.basegameutils;

public class SignInFailureReason
{
  int serviceErrorCode = 0;
  /**
   * -100 means no activity result code, and toString then leaves it out.
   */
  int activityResultCode = -100;

  public SignInFailureReason(int serviceErrorCode, int activityResultCode)
  {
    this.serviceErrorCode = serviceErrorCode;
    this.activityResultCode = activityResultCode;
  }

  public int getServiceErrorCode()
  {
    return this.serviceErrorCode;
  }

  public int getActivityResultCode()
  {
    return this.activityResultCode;
  }

  public SignInFailureReason(int serviceErrorCode)
  {
    this(serviceErrorCode, -100);
  }

  @Override
  public String toString()
  {
    return "SignInFailureReason(serviceErrorCode:" + GameHelperUtils.errorCodeToString(this.serviceErrorCode) + (this.activityResultCode == -100 ? ")" : ",activityResultCode:" + GameHelperUtils.activityResponseCodeToString(this.activityResultCode) + ")");
  }
}
