package com.soldevex.zcmsjy.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hwangjr.rxbus.RxBus
import com.soldevex.zcmsjy.manage.MyApplication
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives the WeChat pay answer; a paid order is announced on RxBus as "selecttype" / "wechatrepay".
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getWXAPI()!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        MyApplication.getWXAPI()!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.get().post("selecttype", "wechatrepay")
        }
        finish()
    }
}
