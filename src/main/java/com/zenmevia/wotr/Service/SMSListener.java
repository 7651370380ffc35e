package com.zenmevia.wotr.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zenmevia.wotr.Interface.OTPListener;

public class SMSListener extends BroadcastReceiver {

    String sOTP ="";
    private static OTPListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        //retrive the data from our intent
        Bundle data  = intent.getExtras();

        //pdus are protocol data units, the lowest level
        //representation of the data in sms
        Object[] pdus = new Object[0];
        if (data != null) {
            pdus = (Object[]) data.get("pdus"); // the 'pdus' key is a standard to retrieve sms date
        }

        if (pdus != null && pdus.length > 0) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
            smsMessage.getDisplayOriginatingAddress();
            // keep only the digits of the message body as the OTP
            sOTP = smsMessage.getMessageBody().replaceAll("[^0-9]", "");
            if(mListener!=null)
            {
                mListener.onOTPReceived(sOTP);
            }
        }
    }

    public static void bindListener(OTPListener listener) {
        mListener=listener;
    }
    public static void unbindListener() {
        mListener = null;
    }
 }
