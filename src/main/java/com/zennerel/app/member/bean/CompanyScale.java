/*
 * Holds one company-size option as a numeric id and a display label; MemberAuthPresenter creates
 * three of them, with ids 1, 2 and 3, for a selection list.
 */
package com.zennerel.app.member.bean;

public class CompanyScale {

  private int id;
  private String companyScale;

  public CompanyScale(int id, String companyScale) {
    this.id = id;
    this.companyScale = companyScale;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCompanyScale() {
    return companyScale;
  }

  public void setCompanyScale(String companyScale) {
    this.companyScale = companyScale;
  }
}
