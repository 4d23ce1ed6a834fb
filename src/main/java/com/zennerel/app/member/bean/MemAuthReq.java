/*
 * Carries the payload for a member authentication submission: a Token alongside a nested
 * MemberBean with personal, contact, identity-image and enterprise fields. Both classes are plain
 * mutable holders with a getter and setter per field and no validation, so whatever the caller
 * sets, nulls included, is what MemberAuthPresenter.commit passes to saveMemAuth.
 */
package com.zennerel.app.member.bean;

public class MemAuthReq {

  /**
   * Field names are capitalized rather than in Java style; a reflective serializer such as Gson
   * keys each field by its exact name, so renaming a field can change the submitted payload.
   */
  private String Token;
  private MemberBean member;

  public String getToken() {
    return Token;
  }

  public void setToken(String Token) {
    this.Token = Token;
  }

  public MemberBean getMember() {
    return member;
  }

  public void setMember(MemberBean member) {
    this.member = member;
  }

  /**
   * Unset int fields stay 0 and unset String fields stay null, so a caller that skips a setter
   * sends those defaults.
   */
  public static class MemberBean {

    private int MemberId;
    private String MemberPhone;
    private String Password;
    /**
     * The presenter's gender choices carry ids 1 and 0, so an unset Gender, which is 0, looks the
     * same as choosing the option with id 0.
     */
    private int Gender;
    private String QQ;
    private String WeChat;
    private int MemberType;
    private String EnterpriseName;
    private String EnterpriseBiz;
    /**
     * Province, City and District are free strings; nothing here checks them against the province
     * data that MemberAuthPresenter loads from its asset file.
     */
    private String Province;
    private String City;
    private String District;
    private String EnterpriseAddr;
    /**
     * The presenter's company-scale choices use ids 1, 2 and 3; the default 0 matches none of
     * them.
     */
    private int EnterpriseScale;
    private String EnterpriseContact;
    private String EnterprisePhone;
    private String EnterpriseLicense;
    private String EnterpriseImage;
    private String EnterpriseAuth;

    private String MemberName;
    private String IDCardNum;
    private String Email;

    private String IdCardImage1;
    private String IdCardImage2;

    private int MemberAuth;
    private String CreateTime;

    private String EnterpriseIntro;

    public int getMemberId() {
      return MemberId;
    }

    public void setMemberId(int MemberId) {
      this.MemberId = MemberId;
    }

    public String getMemberName() {
      return MemberName;
    }

    public void setMemberName(String MemberName) {
      this.MemberName = MemberName;
    }

    public String getMemberPhone() {
      return MemberPhone;
    }

    public void setMemberPhone(String MemberPhone) {
      this.MemberPhone = MemberPhone;
    }

    public String getPassword() {
      return Password;
    }

    public void setPassword(String Password) {
      this.Password = Password;
    }

    public String getIdCardImage1() {
      return IdCardImage1;
    }

    public void setIdCardImage1(String idCardImage1) {
      // The parameter differs from the field only in letter case, so this bare assignment writes
      // the field; giving the parameter the field's exact name would turn it into a
      // self-assignment that changes nothing.
      IdCardImage1 = idCardImage1;
    }

    public String getIdCardImage2() {
      return IdCardImage2;
    }

    public void setIdCardImage2(String idCardImage2) {
      IdCardImage2 = idCardImage2;
    }

    public int getGender() {
      return Gender;
    }

    public void setGender(int Gender) {
      this.Gender = Gender;
    }

    public String getEmail() {
      return Email;
    }

    public void setEmail(String Email) {
      this.Email = Email;
    }

    public String getQQ() {
      return QQ;
    }

    public void setQQ(String QQ) {
      this.QQ = QQ;
    }

    public String getIDCardNum() {
      return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
      this.IDCardNum = IDCardNum;
    }

    public int getMemberAuth() {
      return MemberAuth;
    }

    public void setMemberAuth(int memberAuth) {
      // Same case-only distinction as setIdCardImage1: the parameter name must not match the field
      // name exactly.
      MemberAuth = memberAuth;
    }

    public int getMemberType() {
      return MemberType;
    }

    public void setMemberType(int MemberType) {
      this.MemberType = MemberType;
    }

    public String getEnterpriseName() {
      return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
      this.EnterpriseName = EnterpriseName;
    }

    public String getEnterpriseBiz() {
      return EnterpriseBiz;
    }

    public void setEnterpriseBiz(String EnterpriseBiz) {
      this.EnterpriseBiz = EnterpriseBiz;
    }

    public String getEnterpriseAddr() {
      return EnterpriseAddr;
    }

    public void setEnterpriseAddr(String EnterpriseAddr) {
      this.EnterpriseAddr = EnterpriseAddr;
    }

    public int getEnterpriseScale() {
      return EnterpriseScale;
    }

    public void setEnterpriseScale(int EnterpriseScale) {
      this.EnterpriseScale = EnterpriseScale;
    }

    public String getEnterpriseContact() {
      return EnterpriseContact;
    }

    public void setEnterpriseContact(String EnterpriseContact) {
      this.EnterpriseContact = EnterpriseContact;
    }

    public String getEnterprisePhone() {
      return EnterprisePhone;
    }

    public void setEnterprisePhone(String EnterprisePhone) {
      this.EnterprisePhone = EnterprisePhone;
    }

    public String getEnterpriseLicense() {
      return EnterpriseLicense;
    }

    public void setEnterpriseLicense(String EnterpriseLicense) {
      this.EnterpriseLicense = EnterpriseLicense;
    }

    public String getEnterpriseImage() {
      return EnterpriseImage;
    }

    public void setEnterpriseImage(String EnterpriseImage) {
      this.EnterpriseImage = EnterpriseImage;
    }

    public String getEnterpriseAuth() {
      return EnterpriseAuth;
    }

    public void setEnterpriseAuth(String EnterpriseAuth) {
      this.EnterpriseAuth = EnterpriseAuth;
    }

    public String getCreateTime() {
      return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
      this.CreateTime = CreateTime;
    }

    public String getWeChat() {
      return WeChat;
    }

    public void setWeChat(String WeChat) {
      this.WeChat = WeChat;
    }

    public String getProvince() {
      return Province;
    }

    public void setProvince(String province) {
      // Same case-only distinction between parameter and field as in the other bare-assignment
      // setters.
      Province = province;
    }

    public String getCity() {
      return City;
    }

    public void setCity(String city) {
      City = city;
    }

    public String getDistrict() {
      return District;
    }

    public void setDistrict(String district) {
      District = district;
    }

    public String getEnterpriseIntro() {
      return EnterpriseIntro;
    }

    public void setEnterpriseIntro(String enterpriseIntro) {
      EnterpriseIntro = enterpriseIntro;
    }
  }
}
