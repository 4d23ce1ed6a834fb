/*
 * Declares the HTTP endpoints the app calls on its backend, as a Retrofit service interface whose
 * methods each return an RxJava Observable of a typed response bean or a raw Gson JsonObject.
 * Retrofit builds the implementation at runtime, and each method's annotations fix the path and
 * how the request is encoded. Most methods send a request bean as the JSON body with an explicit
 * Content-Type header. Others post form-urlencoded pairs from @Field arguments or an @FieldMap
 * map. Paths starting with "/" resolve from the host root, while the few without it resolve
 * relative to the base URL's path.
 */
package com.zennerel.app.http.api;

import com.google.gson.JsonObject;
import com.zennerel.app.about.bean.AboutReq;
import com.zennerel.app.about.bean.AboutResp;
import com.zennerel.app.about.bean.GrabAboutInfoResp;
import com.zennerel.app.about.bean.HelpDetailReq;
import com.zennerel.app.about.bean.HelpDetailResp;
import com.zennerel.app.about.bean.HelpListReq;
import com.zennerel.app.about.bean.HelpListResp;
import com.zennerel.app.broker.bean.BrokerVipReq;
import com.zennerel.app.broker.bean.BrokerVipResp;
import com.zennerel.app.garden.bean.DeleteGardenReq;
import com.zennerel.app.garden.bean.DeleteGardenResp;
import com.zennerel.app.garden.bean.GardenDetailReq;
import com.zennerel.app.garden.bean.GardenDetailResp;
import com.zennerel.app.garden.bean.GardenListReq;
import com.zennerel.app.garden.bean.GardenListResp;
import com.zennerel.app.garden.bean.SaveGardenReq;
import com.zennerel.app.garden.bean.SaveGardenResp;
import com.zennerel.app.login.bean.BindPhoneReq;
import com.zennerel.app.login.bean.BindPhoneResp;
import com.zennerel.app.login.bean.IsRegisterReq;
import com.zennerel.app.login.bean.IsRegisterResp;
import com.zennerel.app.login.bean.LoginReq;
import com.zennerel.app.login.bean.LoginResp;
import com.zennerel.app.login.bean.ModifyPasswordReq;
import com.zennerel.app.login.bean.ModifyPasswordResp;
import com.zennerel.app.login.bean.RegisterReq;
import com.zennerel.app.login.bean.RegisterResp;
import com.zennerel.app.login.bean.ShortMsgReq;
import com.zennerel.app.login.bean.ShortMsgResp;
import com.zennerel.app.main.home.bean.BannerReq;
import com.zennerel.app.main.home.bean.BannerResp;
import com.zennerel.app.main.home.bean.VarietyReq;
import com.zennerel.app.main.home.bean.VarietyResp;
import com.zennerel.app.main.member.bean.MemberInfoReq;
import com.zennerel.app.main.member.bean.MemberInfoResp;
import com.zennerel.app.main.shopchannel.bean.GetCreditReq;
import com.zennerel.app.main.shopchannel.bean.GetCreditResp;
import com.zennerel.app.main.shopchannel.bean.GrabOrderReq;
import com.zennerel.app.main.shopchannel.bean.GrabOrderResp;
import com.zennerel.app.main.shopchannel.bean.OrdersReq;
import com.zennerel.app.main.shopchannel.bean.OrdersResp;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.BatchRemoveGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderReq;
import com.zennerel.app.main.shoppingcart.bean.GenerateOrderResp;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.ModifyNumOfGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsReq;
import com.zennerel.app.main.shoppingcart.bean.NumOfGoodsResp;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListReq;
import com.zennerel.app.main.shoppingcart.bean.ShopCartListResp;
import com.zennerel.app.member.bean.ChangeHeadPortraitReq;
import com.zennerel.app.member.bean.ChangeHeadPortraitResp;
import com.zennerel.app.member.bean.MemAuthReq;
import com.zennerel.app.member.bean.MemAuthResp;
import com.zennerel.app.news.bean.NewListReq;
import com.zennerel.app.news.bean.NewListResp;
import com.zennerel.app.news.bean.NewsDetailReq;
import com.zennerel.app.news.bean.NewsDetailResp;
import com.zennerel.app.order.bean.ConfirmOrderReq;
import com.zennerel.app.order.bean.ConfirmOrderResp;
import com.zennerel.app.order.bean.DeliveryDetailReq;
import com.zennerel.app.order.bean.DeliveryDetailResp;
import com.zennerel.app.order.bean.DeliveryRecordReq;
import com.zennerel.app.order.bean.DeliveryRecordResp;
import com.zennerel.app.order.bean.HaoMiaoReq;
import com.zennerel.app.order.bean.HaoMiaoResp;
import com.zennerel.app.order.bean.ModifyOrderPriceReq;
import com.zennerel.app.order.bean.ModifyOrderPriceResp;
import com.zennerel.app.order.bean.OrderDetailReq;
import com.zennerel.app.order.bean.OrderDetailResp;
import com.zennerel.app.order.bean.OrderListReq;
import com.zennerel.app.order.bean.OrderListResp;
import com.zennerel.app.order.bean.SalesRecordReq;
import com.zennerel.app.order.bean.SalesRecordResp;
import com.zennerel.app.product.adapter.AddShopCartReq;
import com.zennerel.app.product.adapter.AddShopCartResp;
import com.zennerel.app.product.bean.FilterConditionReq;
import com.zennerel.app.product.bean.FilterConditionResp;
import com.zennerel.app.product.bean.FindTreeLocationReq;
import com.zennerel.app.product.bean.FindTreeLocationResp;
import com.zennerel.app.product.bean.IsMemberReq;
import com.zennerel.app.product.bean.IsMemberResp;
import com.zennerel.app.product.bean.MemberReq;
import com.zennerel.app.product.bean.MemberResp;
import com.zennerel.app.product.bean.PlantModeReq;
import com.zennerel.app.product.bean.PlantModeResp;
import com.zennerel.app.product.bean.ProductDetailByIdReq;
import com.zennerel.app.product.bean.ProductDetailResp;
import com.zennerel.app.product.bean.PublishSeedFormReq;
import com.zennerel.app.product.bean.PublishSeedFormResp;
import com.zennerel.app.product.bean.PublishSeedKindReq;
import com.zennerel.app.product.bean.PublishSeedKindResp;
import com.zennerel.app.product.bean.PublishSeedSpecReq;
import com.zennerel.app.product.bean.PublishSeedSpecResp;
import com.zennerel.app.product.bean.QRCode2TreeIdResp;
import com.zennerel.app.product.bean.SaveTreeReq;
import com.zennerel.app.product.bean.SaveTreeReqCompat;
import com.zennerel.app.product.bean.SaveTreeResp;
import com.zennerel.app.product.bean.SpecConditionReq;
import com.zennerel.app.product.bean.SpecConditionResp;
import com.zennerel.app.product.bean.TreeAndGardenQuantityReq;
import com.zennerel.app.product.bean.TreeAndGardenQuantityResp;
import com.zennerel.app.product.bean.TreeListReqCompat;
import com.zennerel.app.product.bean.TreeListResp;
import com.zennerel.app.product.bean.VarietyRecommendReq;
import com.zennerel.app.product.bean.VarietyRecommendResp;
import com.zennerel.app.purchase.bean.DeliveryCommitReq;
import com.zennerel.app.purchase.bean.DeliveryCommitResp;
import com.zennerel.app.purchase.bean.DeliveryTypeResp;
import com.zennerel.app.purchase.bean.GenOrderFormQuoteReqCompat;
import com.zennerel.app.purchase.bean.GenerateOrderFromQuoteResp;
import com.zennerel.app.purchase.bean.MyQuoteReq;
import com.zennerel.app.purchase.bean.MyQuoteResp;
import com.zennerel.app.purchase.bean.PurchaseDetailReq;
import com.zennerel.app.purchase.bean.PurchaseDetailResp;
import com.zennerel.app.purchase.bean.PurchaseListReq;
import com.zennerel.app.purchase.bean.PurchaseListResp;
import com.zennerel.app.purchase.bean.QuoteListReq;
import com.zennerel.app.purchase.bean.QuoteListResp;
import com.zennerel.app.purchase.bean.SavePurchaseReq;
import com.zennerel.app.purchase.bean.SavePurchaseReqCompat;
import com.zennerel.app.purchase.bean.SavePurchaseResp;
import com.zennerel.app.purchase.bean.SaveQuoteReqCompat;
import com.zennerel.app.purchase.bean.SaveQuoteResp;
import com.zennerel.app.purchase.bean.TreeListDetailReq;
import com.zennerel.app.purchase.bean.TreeListDetailResp;
import com.zennerel.app.shop.bean.GrabDetailBean;
import com.zennerel.app.shop.bean.GrabOrderDetailReq;
import com.zennerel.app.shop.bean.GrabOrderDetailResp;
import com.zennerel.app.shop.bean.MyGrabListBean;
import com.zennerel.app.tree.bean.DeleteTreeReq;
import com.zennerel.app.tree.bean.DeleteTreeResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface MddApi {

    /**
     * 创建账号（注册）
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Account/Register")
    Observable<RegisterResp> register(@Body RegisterReq request);

    /**
     * 用户登录：用户使用手机号码和密码登陆
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("Api/Account/Login")
    Observable<LoginResp> login(@Body LoginReq request);

    /**
     * 解绑后绑定新手机号
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Member/ReBandMobile")
    Observable<BindPhoneResp> bindNewPhone(@Body BindPhoneReq request);

    /**
     * 判断手机号码是否被注册
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Account/IsPhoneRegister")
    Observable<IsRegisterResp> isPhoneResister(@Body IsRegisterReq request);

    /**
     * 获取短信验证码
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Account/GetShotMessage")
    Observable<ShortMsgResp> sendShortMsg(@Body ShortMsgReq request);

    /**
     * 首页区域
     * 获取轮播图列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Banner/GetList")
    Observable<BannerResp> getBanner(@Body BannerReq request);

    /**
     * 搜索功能区域
     * 苗木一级品种目录
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("Api/Variety/Catalogue")
    Observable<VarietyResp> getVarietyCatalogue(@Body VarietyReq request);

    /**
     * 搜索功能区域
     * 按照品种分组获取苗木列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Variety/GetSeed")
    Observable<TreeListResp> getTreeList(@Body TreeListReqCompat request);

    /**
     * 获取推荐品种
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Variety/GetRecommed")
    Observable<VarietyRecommendResp> getRecommendVariety(@Body VarietyRecommendReq request);

    /**
     * 苗木详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Variety/GetDetail")
    Observable<ProductDetailResp> getTreeDetailById(@Body ProductDetailByIdReq request);

    /**
     * 新闻区域
     * 新闻列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/News/GetList")
    Observable<NewListResp> getNewsList(@Body NewListReq request);

    /**
     * 新闻区域
     * 新闻详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/News/GetDetail")
    Observable<NewsDetailResp> getNewsDetail(@Body NewsDetailReq request);

    /**
     * 获取地图树位置信息
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Map/GetMap")
    Observable<FindTreeLocationResp> findTree(@Body FindTreeLocationReq request);

    /**
     * 苗木-添加到购物车
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/Add")
    Observable<AddShopCartResp> addShopCart(@Body AddShopCartReq request);

    /**
     * 获取购物车列表
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/GetList")
    Observable<ShopCartListResp> getShopCartList(@Body ShopCartListReq request);

    /**
     * 判断用户是否是VIP会员（判断是否认证了商家）
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Member/IsTagMember")
    Observable<IsMemberResp> getIsMembers(@Body IsMemberReq request);

    /**
     * 会员专区列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Member/GetTag")
    Observable<MemberResp> getMembers(@Body MemberReq request);

    /**
     * 苗木详情
     * 获取苗木品种库存数量及苗圃数量
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Variety/GetGardenVarietyStatics")
    Observable<TreeAndGardenQuantityResp> getTreeAndGardenQuantity(@Body TreeAndGardenQuantityReq request);

    /**
     * 获取我的苗圃
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Garden/GetList")
    Observable<com.zennerel.app.product.bean.GardenListResp> getMyGarden(@Body com.zennerel.app.product.bean.GardenListReq request);

    /**
     * 庚商取货：获取订单列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/GrabOrder/GetList")
    Observable<OrdersResp> getNewOrders(@Body OrdersReq request);

    /**
     * 庚商取货：追梦币
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("Api/GrabOrder/GetCredit")
    Observable<GetCreditResp> getCredit(@Body GetCreditReq request);

    /**
     * 庚商取货：获取抢单规则
     *
     * @param stringToken
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GrabOrder/GetRules")
    Observable<GrabAboutInfoResp> getGrabRuleInfo(@Field("Token") String stringToken);

    /**
     * 庚商取货：合作入口：获取合作入口内容
     *
     * @param stringToken
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GrabOrder/GetCooperate")
    Observable<GrabAboutInfoResp> getGrabTeamWorkEnter(@Field("Token") String stringToken);

    /**
     * 庚商取货：开始抢单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/GrabOrder/Grab")
    Observable<GrabOrderResp> grabOrder(@Body GrabOrderReq request);

    /**
     * 庚商取货：我的抢单列表
     *
     * @param stringStringMap
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GrabOrder/GetMyList")
    Observable<MyGrabListBean> GetMyList(@FieldMap Map<String, String> stringStringMap);

    /**
     * 庚商取货：抢单详情
     *
     * @param stringStringMap
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GrabOrder/GetModel")
    Observable<GrabDetailBean> getGrabDetail(@FieldMap Map<String, String> stringStringMap);

    /**
     * 商家专区：种苗是否是自己的
     *
     * @param stringToken
     * @param stingMemberId
     * @param stringSeedId
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Seed/IsSeedMySelf")
    Observable<JsonObject> IsSeedMySelf(@Field("Token") String stringToken,
                                        @Field("MemberId") String stingMemberId,
                                        @Field("SeedId") String stringSeedId);

    /**
     * 商家专区：获取发布种苗形式（栽植方式）
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Seed/GetSeedPlantForm")
    Observable<PlantModeResp> getPlantMode(@Body PlantModeReq request);

    /**
     * 商家专区：获取规格列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Public/GetDynamic")
    Observable<SpecConditionResp> getSpecList(@Body SpecConditionReq request);

    /**
     * 商家专区：保存种苗
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Seed/Save")
    Observable<SaveTreeResp> saveTree(@Body SaveTreeReq request);

    /**
     * 商家专区：保存种苗--兼容
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Seed/Save")
    Observable<SaveTreeResp> saveTree(@Body SaveTreeReqCompat request);

    /**
     * 商家专区：删除种苗
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Seed/Delete")
    Observable<DeleteTreeResp> deleteTree(@Body DeleteTreeReq request);

    /**
     * 商家专区：保存种苗图片
     *
     * @param stringToken
     * @param productId
     * @param imageUrls
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Seed/SaveSeedImage")
    Observable<JsonObject> saveSeedImage(@Field("Token") String stringToken,
                                         @Field("images[0].productId") int productId,
                                         @Field("images[0].imageUrls") List<String> imageUrls);

    /**
     * 商家专区：根据扫码的二维码信息获取种苗ID
     *
     * @param stringToken
     * @param stringQRCode
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Seed/GetSeedIdByQRCode")
    Observable<QRCode2TreeIdResp> queryTreeIdByQRCode(@Field("Token") String stringToken,
                                                      @Field("QRCode") String stringQRCode);

    /**
     * 商家专区：获取种苗表单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("Api/Seed/GetSeedPlantForm")
    Observable<PublishSeedFormResp> getPublishSeedForm(@Body PublishSeedFormReq request);

    /**
     * 商家专区：获取目录品种
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Seed/GetVarietyItem")
    Observable<PublishSeedKindResp> getPublishSeedKind(@Body PublishSeedKindReq request);

    /**
     * 商家专区：获取规格
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("Api/Seed/GetSeedSpec")
    Observable<PublishSeedSpecResp> getPublishSpecList(@Body PublishSeedSpecReq request);

    /**
     * 记录与取消记录：根据ID获取苗木基础数据
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Variety/GetSeedByIds")
    Observable<TreeListDetailResp> getTreeListDetail(@Body TreeListDetailReq request);

    /**
     * 苗木详情：苗木筛选条件
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Public/GetValues")
    Observable<FilterConditionResp> getFilterList(@Body FilterConditionReq request);

    /**
     * 我的：设置：关于我们
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/About/GetDetail")
    Observable<AboutResp> getAbout(@Body AboutReq request);


    /**
     * 忘记密码
     *
     * @param stringToken
     * @param stringMemberPhone
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Account/ForgetPwd")
    Observable<JsonObject> forgetPwd(@Field("Token") String stringToken,
                                     @Field("MemberPhone") String stringMemberPhone,
                                     @Field("ValidateCode") String stringValidateCode);

    /**
     * 庚商取货：抢单详情
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/GrabOrder/GetModel")
    Observable<GrabOrderDetailResp> getGrabOrderDetail(@Body GrabOrderDetailReq request);

    /**
     * 我的：设置：获取app最新版本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/App/GetAndroidNewVersion")
    Observable<JsonObject> getAndroidNewVersion(@Field("Token") String stringToken);

    /**
     * 我的：设置：经纪人合作-获取公用待遇
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/AgentTag/GetList")
    Observable<BrokerVipResp> getBrokerList(@Body BrokerVipReq request);

    /**
     * 我的：获取苗圃列表
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Garden/GetList")
    Observable<GardenListResp> getGardenList(@Body GardenListReq request);

    /**
     * 我的：获取苗圃详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Garden/GetDetail")
    Observable<GardenDetailResp> getGardenDetailInfo(@Body GardenDetailReq request);

    /**
     * 我的：保存苗圃
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Garden/Save")
    Observable<SaveGardenResp> saveGarden(@Body SaveGardenReq request);

    /**
     * 我的：设置：意见反馈（常见问题）
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Help/GetList")
    Observable<HelpListResp> getHelpList(@Body HelpListReq request);

    /**
     * 常见问题：帮助详情
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Help/GetDetail")
    Observable<HelpDetailResp> getHelpDetail(@Body HelpDetailReq request);

    /**
     * 认证会员：保存
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Member/Save")
    Observable<MemAuthResp> saveMemAuth(@Body MemAuthReq request);

    /**
     * 我的发货	Sell/GetList
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Sell/GetList")
    Observable<DeliveryRecordResp> getDeliveryRecordList(@Body DeliveryRecordReq request);

    /**
     * 我的：项目单：获取发货类型	Sell/GetSellType
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Sell/GetSellType")
    Observable<DeliveryTypeResp> getDeliveryType(@Field("Token") String stringToken);

    /**
     * 我的：项目单：提交发货
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Sell/Out")
    Observable<DeliveryCommitResp> delivery(@Body DeliveryCommitReq request);

    /**
     * 我的发货: 根据ID 查看项目单	Sell/GetDetail
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Sell/GetDetail")
    Observable<DeliveryDetailResp> getDeliveryDetail(@Body DeliveryDetailReq request);


    /**
     * 我的：收到的报价单:获取委托单列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Purchase/GetPurchase")
    Observable<PurchaseListResp> getPurchaseList(@Body PurchaseListReq request);

    /**
     * 商家报价单
     * 删除委托单	Purchase/Delete
     *
     * @param stringToken
     * @param stringPurchaseId
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Purchase/Delete")
    Observable<DeleteGardenResp> deletePurchase(@Field("Token") String stringToken,
                                                @Field("PurchaseId") String stringPurchaseId);

    /**
     * 我的：收到的报价单:获取委托单详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Purchase/GetDetail")
    Observable<PurchaseDetailResp> getPurchaseDetail(@Body PurchaseDetailReq request);

    /**
     * 我的：收到的报价单-提交报价单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Bid/Save")
    Observable<SaveQuoteResp> saveQuoteForm(@Body SaveQuoteReqCompat request);

    /**
     * 删除苗圃	Garden/Delete
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Garden/Delete")
    Observable<DeleteGardenResp> deleteGarden(@Body DeleteGardenReq request);

    /**
     * 商家报价单
     * 保存委托单	Purchase/Save
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Purchase/Save")
    Observable<SavePurchaseResp> publishPurchase(@Body SavePurchaseReq request);

    /**
     * 商家报价单
     * 保存委托单	Purchase/Save
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Purchase/Save")
    Observable<SavePurchaseResp> publishPurchase(@Body SavePurchaseReqCompat request);

    /**
     * 我的：我的报价单:获取委托单报价列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Bid/GetPurchaseBidList")
    Observable<QuoteListResp> getQuoteList(@Body QuoteListReq request);

    /**
     * 我的：我的报价单:获取委托单报价详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Bid/GetMyBidInfo")

    Observable<MyQuoteResp> getQuoteFromOtherPurchase(@Body MyQuoteReq request);

    /**
     * 我的：我的报价单:根据报价单生成订单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Bid/SaveBidToOrder")
    Observable<GenerateOrderFromQuoteResp> generateOrderFromQuote(@Body GenOrderFormQuoteReqCompat request);


    /**
     * 我的：修改头像
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Member/ModifyHeadPortrait")
    Observable<ChangeHeadPortraitResp> changeHeadPortrait(@Body ChangeHeadPortraitReq request);

    /**
     * 我的：个人信息：获取会员信息
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Account/GetMember")
    Observable<MemberInfoResp> getMemberInfo(@Body MemberInfoReq request);

    /**
     * 登录密码设置
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Account/Modify")
    Observable<ModifyPasswordResp> modifyPassword(@Body ModifyPasswordReq request);

    /**
     * 我的：订单管理：获取已销售订单列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/GetMySoleOrders")
    Observable<SalesRecordResp> getSalesRecord(@Body SalesRecordReq request);

    /**
     * 我的：订单管理：订单管理（买方）获取订单列表
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/GetMyOrders")
    Observable<OrderListResp> getOrderList(@Body OrderListReq request);

    /**
     * 我的：订单管理：订单管理（买方）获取订单详情
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/GetOrderDetail")
    Observable<OrderDetailResp> getOrderDetail(@Body OrderDetailReq request);

    /**
     * 我的：订单管理：订单管理（买方）好苗木
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/HaoMiao")
    Observable<HaoMiaoResp> haoMiao(@Body HaoMiaoReq request);

    /**
     * 我的：订单管理：订单管理：卖方修改成交价格
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/ModifyPrice")
    Observable<ModifyOrderPriceResp> modifyOrderPrice(@Body ModifyOrderPriceReq request);

    /**
     * 购物车：生成订单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/ToOrder")
    Observable<GenerateOrderResp> generateOrder(@Body GenerateOrderReq request);

    /**
     * 购物车：批量删除商品
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/DeletePatch")
    Observable<BatchRemoveGoodsResp> batchRemoveShopCartItem(@Body BatchRemoveGoodsReq request);

    /**
     * 获得购物车商品数量
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/GetCount")
    Observable<NumOfGoodsResp> getNumberOfGoods(@Body NumOfGoodsReq request);

    /**
     * 购物车：修改商品数量
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/ShopCart/Update")
    Observable<ModifyNumOfGoodsResp> modifyNumOfGoods(@Body ModifyNumOfGoodsReq request);

    /**
     * 确认订单
     *
     * @param request
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/Order/Comfirm")
    Observable<ConfirmOrderResp> confirmOrder(@Body ConfirmOrderReq request);


    /**
     * 新闻区域：获取分享用的新闻详情
     *
     * @param name
     * @param newsId
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/News/GetDetail")
    Observable<JsonObject> getNewsShareDetail(@Field("Token") String name, @Field("NewsId") String newsId);

}
