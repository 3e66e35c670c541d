/*
 * Holds app-wide keys, action names, product ids and limits, plus mutable editor state. Entries
 * declared const are compile-time literals inlined into callers. The val entries built from
 * Utils.appPackageName are computed once, when the object is first touched, so they cannot be
 * const. The var fields are shared state: every reader in the process sees the same value, one
 * screen's write is visible to all others, and nothing here keeps them across process restarts.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

object Constants {

    const val APP_UPDATE_COUNT: String = "APP_UPDATE_COUNT"

    //Crop related changes.
    var CROP_SELCTED_POS: Int = 0
    var IS_CROPPED: Boolean = false
    const val IS_SHARE_SELECTED: String = "IS_SHARE_SELECTED"
    const val IS_RATE_SELECTED: String = "IS_RATE_SELECTED"

    // Intro Screen Open Flag
    const val INTRO_SET = "INTRO_SET"

    /**
     * Prefixing with the package name gives each key a value tied to this app id; the string is
     * fixed when Constants is first accessed, so a later change in Utils.appPackageName does not
     * update it.
     */
    val COUNTRY_NAME = Utils.appPackageName + ".COUNTRY_NAME"
    val COUNTRY_CODE = Utils.appPackageName + ".COUNTRY_CODE"
    val STATE_NAME = Utils.appPackageName + ".STATE_NAME"
    val STATE_CODE = Utils.appPackageName + ".STATE_CODE"
    val CITY_NAME = Utils.appPackageName + ".CITY_NAME"
    val SAVED_VERSION_CODE = Utils.appPackageName + ".SAVED_VERSION_CODE"
    val USER_DETAILS_JSON = Utils.appPackageName + ".USER_DETAILS_JSON"
    val OLD_PLAYER_ID = Utils.appPackageName + ".OLD_PLAYER_ID"
    val SYNC_TIMESTAMP = "SYNC_TIMESTAMP"
    val IS_USER_DATA_COUNT = Utils.appPackageName + ".IS_USER_DATA_COUNT"

    const val DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE"
    const val DEFAULT_LANGUAGE_NAME = "DEFAULT_LANGUAGE_NAME"

    val ACTION_PREMIUM_PURCHASED: String = Utils.appPackageName + ".ACTION_PREMIUM_PURCHASED"
    val ACTION_CHECK_RESTORE_PURCHASE: String =
        Utils.appPackageName + ".ACTION_CHECK_RESTORE_PURCHASE"
    val ACTION_FINISH: String = Utils.appPackageName + ".ACTION_FINISH"

    const val PURCHASESUCESS = "purchase"

    val ACTION_TEMP_RATE_CLICK: String = Utils.appPackageName + ".ACTION_TEMP_RATE_CLICK"
    val RATED_APP = Utils.appPackageName + ".RATED_APP"

    val AppPrefix = "https://play.google.com/store/apps/details?id="
    /**
     * The %s is a format slot left for the caller to fill, while the package name is already
     * appended at initialisation.
     */
    val SUBSCRIPTION_URL: String =
        "https://play.google.com/store/account/subscriptions?sku=%s&package=" + Utils.appPackageName

    //Test Domain
    const val TEST_DOMAIN = "https://test.app.example/"
    const val LIVE_DOMAIN = "https://app.example/"

    const val DB_NAME = "DB_COLLAGE"

    var BITLY_LINK: String = "<STATIC Bit.ly LINK> "

    const val DB_VERSION = 1
    const val BASE64KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwZ302EJumjJXYuV3dRxwoz1Lr1uDUAjZ9J9IauvU0m1fv/mLMnE1vA61wnHaxauXz67dFlKbTkQ/qHsLdss2oeNwbiqWb/laC6CWDA8QEcejZ/5fcNZowUCIN65kV1KBdFJuhnLHktD7H5PoNyIvmpO9rZUsODgb8ehjvix/7Flu4Cm1Jr1DrbIx4+RxwsSV8UsNbf" +
                "EGczsbUpB+put7nY4e4WW/CdM2lknUNwR/M4FTzc4U83x3K3lyeHNc95wnhgmgZbI3hDTrVlMI/pirjuqojamt9IH5Onh6qtqcmCztPYo3OWcZh6fWKLNSGwrWbl8quKplBTHgv6MAzz3twwIDAQAB"

    // Paid product ids
    const val SUB_MONTH = "sub.month"
    const val LIFETIME_PACK = "prod.lifetime"
    const val SUB_YEAR = "sub.year"


    const val RESPONSE_CONTENT = "RESPONSE_CONTENT"
    const val RESPONSE_FONT = "RESPONSE_FONT"
    const val RESPONSE_FEATURE = "RESPONSE_FEATURE"
    const val RESPONSE_EXTRA_CONTENTS = "RESPONSE_EXTRA_CONTENTS"
    const val RESPONSE_BG_CATEGORY = "RESPONSE_BG_CATEGORY"
    const val RESPONSE_PROMO = "RESPONSE_PROMO"
    const val RESPONSE_STICKER_CATEGORY = "RESPONSE_STICKER_CATEGORY"

    const val RATE_IMAGE = "RATE_IMAGE"

    const val SHARE_IMAGE = "SHARE_IMAGE"
    const val SHARE_SERVER_IMAGE = "SHARE_SERVER_IMAGE"
    const val RATE_SERVER_IMAGE = "RATE_SERVER_IMAGE"

    const val AD_STATUS = "AD_STATUS"

    const val FEEDBACK_EMAIL = "FEEDBACK_EMAIL"

    const val INSTA_ID = "INSTA_ID"
    const val PRO_PRIVACY_URL = "PRO_PRIVACY_URL"
    const val PRIVACY_URL = "PRIVACY_URL"
    const val TOKEN = "token"
    const val HASHTAG = "HASHTAG"

    const val SHARE_TEXT = "SHARE_TEXT"

    const val CARD_SAVED_COUNT = "CARD_SAVED_COUNT"
    const val STORY_SAVED_COUNT = "STORY_SAVED_COUNT"

    const val PRO_SUCCESS_MESSAGE = "PRO_SUCCESS_MESSAGE"

    const val VALUE_CHANGE = "VALUE_CHANGE"

    const val IS_DM_VISIBLE = "IS_DM_VISIBLE"
    const val ACTION_READY_FOR_SHARE = "ACTION_READY_FOR_SHARE"
    val PREV_STORE_SERVER_TIME = "PREV_STORE_SERVER_TIME"
    val IS_REFERRAL_SENT = Utils.appPackageName + ".IS_REFERRAL_SENT"
    val ANDROID_FCM_TOKEN = Utils.appPackageName + ".ANDROID_FCM_TOKEN"
    val ANDROID_ONESIGNAL_PLAYERID = Utils.appPackageName + ".ANDROID_ONESIGNAL_PLAYERID"
    const val BITLY_URL = "BITLY_URL"
    const val TOKEN_VALUE =
        "c1l0VEhZMjl0TGxFT0VtTnZiR3hoWjJVdWJXRnJaWEl1WVhCd0xuQm9iM1J2TG1Wa2FYUnZjaTVqYjJ4c1lXZGxZWEowRFFZeWN6"
    const val STORAGE_PATH = "STORAGE_PATH"
    const val RATE_VISIBILITY = "RATE_VISIBILITY"
    const val PREMIUM_ORDERID = "PREMIUM_ORDERID"
    const val PREMIUM_SKUID = "PREMIUM_SKUID"
    val ACTION_NOTIFICATION = Utils.appPackageName + ".ACTION_NOTIFICATION"
    val ACTION_CHECK_INTERNET = Utils.appPackageName + ".ACTION_CHECK_INTERNET"
    val ACTION_CHANGE_LANGUAGE = Utils.appPackageName + ".ACTION_CHANGE_LANGUAGE"
    val ACTION_UPDATE_FOLDER_COUNT = Utils.appPackageName + ".ACTION_UPDATE_FOLDER_COUNT"
    val IS_SALE_SHOWN = "IS_SALE_SHOWN"
    const val IS_IN_APP_REVIEW_ADDED = "IS_IN_APP_REVIEW_ADDED"


    const val KEY_IS_INSTALL_SEND = "KEY_IS_INSTALL_SEND"
    const val KEY_IS_INSTALL_SEND_COUNTRY = "KEY_IS_INSTALL_SEND_COUNTRY"

    const val IS_PREMIUM_PURCHASED = "IS_PREMIUM_PURCHASED"

    var SHARE_MSG: String = ""

    /**
     * The id starts at -1 and the type at ElementType.NONE; they are separate fields, so a caller
     * that changes one without the other leaves them out of step.
     */
    var currentSelectedViewId: Int = -1
    var currentSelectedViewType: ElementType = ElementType.NONE

    // original image crop width and height
    var IMAGE_CROP_ORIGINAL_WIDTH= 1080f
    /**
     * Both crop sizes default to a 1080 by 1080 square as floats, whereas IMAGE_WIDTH and
     * IMAGE_HEIGHT below default to 2048 as ints, so mixing them needs a conversion.
     */
    var IMAGE_CROP_ORIGINAL_HEIGHT = 1080f

    /**
     * localWidth/localHeight and templateWidth/templateHeight start at 0; integer division by them
     * before a caller assigns real sizes throws ArithmeticException.
     */
    var localWidth = 0
    var localHeight = 0

    var IMAGE_WIDTH = 2048
    var IMAGE_HEIGHT = 2048

    var templateWidth = 0
    var templateHeight = 0

    var mLastClickTime: Long = 0
    var isSave: Boolean = false
    var isProjectHasChanges: Boolean = false

    var arraySize: Int = 0

    val ACTUAL_SERVER_TIMESTAMP: String = "ACTUAL_SERVER_TIMESTAMP"

    /**
     * Kept as the string "5000" rather than a number, so numeric use needs toInt(); FONTS_LIMIT
     * below follows the same pattern with "1500".
     */
    val CONTENT_LIMIT: String = "5000"
    /**
     * IMAGE_EXTENSION and JSON_EXTENSION include the leading dot, so they append straight to a
     * base name, e.g. "card" + IMAGE_EXTENSION gives "card.png".
     */
    const val IMAGE_EXTENSION = ".png"

    val RATE_IMAGE_NAME = "rate_image.png"
    val SHARE_IMAGE_NAME = "share_image.png"

    val IMAGE_QUALITY: Int = 100

    const val SERVER_TIME_24: Int = 1000
    val FAB_SHOW_LIMIT: Int = 10
    val IS_MULTIPLE_IMAGE_SNACK_SHOWN = "IS_MULTIPLE_IMAGE_SNACK_SHOWN"

    val CONTENT_DESC = "desc"
    val CREATED_AT = "created_at"

    val FONTS_LIMIT: String = "1500"
    val ACTIVE: String = "active"

    const val JSON_EXTENSION = ".json"

    const val FACEBOOK_PACKAGE = "com.facebook.katana"
    const val INSTAGRAM_PACKAGE = "com.instagram.android"
    const val WHATSAPP_PACKAGE = "com.whatsapp"
    const val FONT_VERSION: Int = 4

    /**
     * FINISH is a var, so unlike the const keys it can be reassigned at runtime, and readers get
     * whatever value was last written.
     */
    var FINISH: String = "FINISH"

}
