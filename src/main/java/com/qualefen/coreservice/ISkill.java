/*
 * Defines a Binder interface for driving a speech service from another process, together with the
 * marshalling code on both ends of the connection. A caller turns an IBinder into an ISkill
 * through Stub.asInterface, which returns the local Stub when caller and service share a process
 * and otherwise wraps the binder in a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel and calls transact with a fixed code. Stub.onTransact switches on that
 * code, checks the token, reads the arguments back in the same order and calls the matching
 * abstract method. Void methods travel one-way with no reply, while the methods returning an int
 * or String block for a reply holding a no-exception marker followed by the result.
 */
package com.qualefen.coreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qualefen.coreservice.listener.ITextListener;
import com.qualefen.coreservice.listener.IToneListener;

/**
 * Through Proxy, each void method here is sent as a one-way transaction: a remote caller gets
 * control back without waiting for the service, and sees no exception the service throws. The int
 * and String methods block until the reply arrives.
 */
public interface ISkill extends IInterface {
    /**
     * The callback crosses the process boundary as a strong binder, so the service gets a handle
     * it can call back on. Proxy sends a null cb as a null binder.
     */
    public void registerCallBack(ISkillCallback cb) throws RemoteException;
    public void unregisterCallBack(ISkillCallback cb) throws RemoteException;
    /**
     * Any outcome is reported through cb, not a return value, because the call is one-way and
     * returns before the service has handled it.
     */
    public void playText(String text, ITextListener cb) throws RemoteException;
    public void playTone(String name, IToneListener cb) throws RemoteException;
    public void stopTTS() throws RemoteException;
    /**
     * This boolean, like the other boolean setters, is carried as an int: 1 for true and 0 for
     * false.
     */
    public void setRecognizeMode(boolean isContinue) throws RemoteException;
    public void setASREnabled(boolean enable) throws RemoteException;
    public void setRecognizable(boolean isRecognizable) throws RemoteException;
    public void queryByText(String queryString) throws RemoteException;
    public void getActiveAsk(String skillName, String params) throws RemoteException;
    public void cancleAudioOperation() throws RemoteException;
    public void setWakeupHintClosed(boolean isWakeupHintClosed) throws RemoteException;
    /**
     * Proxy writes center and then range, and onTransact reads them back in that order.
     */
    public void setAngleCenterRange(float center, float range) throws RemoteException;
    public void setTTSParams(String parmasType, int porder) throws RemoteException;
    
    /**
     * 设置多模式
     * @param multilModeEnable 是否启用
     * @throws RemoteException
     */
    public void setMultipleModeEnable(boolean multilModeEnable) throws RemoteException;
        
    /**
     * 设置自定义唤醒词
     * @param wakeUpWordChinese 唤醒词中文
     * @param wakeUpWordSpell 唤醒词拼音
     * @param separator 拼音之间的分隔符
     * @return 结果码
     * @throws RemoteException 
     */
    public int setCustomizeWakeUpWord(String wakeUpWordChinese, String wakeUpWordSpell, String separator) throws RemoteException;
    /**
     * 关闭自定义唤醒词
     */
    public int closeCustomizeWakeUpWord() throws RemoteException;
    
    
    /**
     * 获取拼音的评分
     * @param queryString 拼音
     * @param separator 拼音之间的分隔符
     * @return 分数
     * @throws RemoteException
     */
    public int getPinYinScore(String queryString, String separator) throws RemoteException;
    
    /**
     * 将中文转拼音
     */
    public String queryPinYinFromChinese(String chinese) throws RemoteException;
    
    /**
     * 查询拼音映射表
     */
    public String queryPinYinMappingTable(String chinese) throws RemoteException;
    
    /**
     * 获得自定义的唤醒词
     * @throws RemoteException
     */
    public String queryUserSetWakeUpWord() throws RemoteException;


    
    /**
     * 设置自动识音能力
     * @throws RemoteException
     */
    public void setLangRec(String autoLangJson) throws RemoteException;
    
    
    /**
     * Base class a service extends to receive calls; it leaves every ISkill method abstract and
     * turns each incoming transaction into a call on itself. Proxy uses the same transaction
     * codes, so both ends of a connection must agree on them. Renumbering a code makes an older
     * peer invoke the wrong method.
     */
    public static abstract class Stub extends Binder implements ISkill {
        /**
         * Written at the head of every request and checked by enforceInterface. It is also the key
         * that attachInterface registers. Changing it on one side only makes every call from the
         * other side fail the token check.
         */
        private static final String DESCRIPTOR = "com.qualefen.coreservice.ISkill";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and run to 22 with no
         * gaps. Any code outside that range falls through to Binder's own handling in onTransact.
         */
        static final int TRANSACTION_registerCallBack = 1;
        static final int TRANSACTION_unregisterCallBack = 2;
        static final int TRANSACTION_playText = 3;
        static final int TRANSACTION_playTone= 4;
        static final int TRANSACTION_stopTTS = 5;
        static final int TRANSACTION_setRecognizeMode = 6;
        static final int TRANSACTION_setASREnabled= 7;
        static final int TRANSACTION_setRecognizable = 8;
        static final int TRANSACTION_queryByText = 9;
        static final int TRANSACTION_getActiveAsk = 10;
        static final int TRANSACTION_cancleAudioOperation = 11;
        static final int TRANSACTION_setWakeupHintClosed = 12;
        static final int TRANSACTION_setAngleCenterRange = 13;
        static final int TRANSACTION_setTTSParams = 14;
        static final int TRANSACTION_setMultipleModeEnable = 15;

        /**
         * Codes 16 to 21 are the calls that expect a reply. Proxy sends them with flags 0, and
         * onTransact writes a marker and a result for each.
         */
        static final int TRANSACTION_setCustomizeWakeUpWord = 16;
        static final int TRANSACTION_closeCustomizeWakeUpWord = 17;
        static final int TRANSACTION_getPinYinScore = 18;
        static final int TRANSACTION_queryPinYinFromChinese = 19;
        static final int TRANSACTION_queryPinYinMappingTable = 20;
        static final int TRANSACTION_queryUserSetWakeUpWord = 21;
        
        /**
         * setLangRec returns nothing and is sent one-way, like codes 1 to 15.
         */
        static final int TRANSACTION_setLangRec = 22;
        
        
        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
         * asInterface skips the Proxy when caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an ISkill is returned as is,
         * so calls become plain Java calls that run synchronously on the caller's thread, one-way
         * or not. Any other binder is wrapped in a new Proxy on each call, so two lookups of one
         * remote binder give two distinct objects.
         */
        public static ISkill asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof ISkill)) {
                return (ISkill) iinterface;
            }

            return new Stub.Proxy(ibinder);
        }

        /**
         * Returns the Stub itself, since it is the Binder object that receives the transactions.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * For each known code, it checks the token, reads the arguments in exactly the order Proxy
         * wrote them and calls the implementation. Only the cases that return a value write to
         * reply. It returns true for every handled code; for any other code it returns whatever
         * Binder.onTransact returns.
         */
        public boolean onTransact(int code, Parcel data,
                Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            // These locals are declared before the switch because all cases share one scope.
            // v1String to v3String are reused across the wake-word and pinyin cases.
            String text;
            ITextListener textListener;
            IToneListener toneCb;
            String v1String;
            String v2String;
            String v3String;
            switch (code) {
            // Answers the framework's descriptor query with the interface name; this case makes no
            // token check and calls no implementation method.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                break;
            case TRANSACTION_registerCallBack:
                // enforceInterface throws a SecurityException when the request does not begin with
                // DESCRIPTOR, so a call meant for another interface never reaches
                // registerCallBack.
                data.enforceInterface(DESCRIPTOR);
                ISkillCallback callback = ISkillCallback.Stub
                        .asInterface(data.readStrongBinder());

                this.registerCallBack(callback);

                result = true;
                break;
            case TRANSACTION_unregisterCallBack:
                data.enforceInterface(DESCRIPTOR);
                // callback was declared in the registerCallBack case; since the switch body is one
                // scope, it is assigned here without a new declaration.
                callback = ISkillCallback.Stub.asInterface(data
                        .readStrongBinder());

                this.unregisterCallBack(callback);

                result = true;
                break;
            case TRANSACTION_playText:
                data.enforceInterface(DESCRIPTOR);
                // The string is read before the listener binder, matching the write order in
                // Proxy.playText; reading them the other way round would misread the parcel.
                text = data.readString();
                textListener = ITextListener.Stub
                        .asInterface(data.readStrongBinder());

                this.playText(text, textListener);

                result = true;
                break;
            case TRANSACTION_playTone:
                data.enforceInterface(DESCRIPTOR);
                String name = data.readString();
                toneCb = IToneListener.Stub.asInterface(data
                        .readStrongBinder());

                this.playTone(name, toneCb);

                result = true;
                break;
            case TRANSACTION_stopTTS:
                data.enforceInterface(DESCRIPTOR);
                this.stopTTS();
                result = true;
                break;
            case TRANSACTION_setRecognizeMode:
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int counts as true. Proxy writes only 1 or 0, so true travels as 1,
                // and 1 != 0 gives back true.
                boolean isContinue = data.readInt() != 0;

                this.setRecognizeMode(isContinue);

                result = true;
                break;
            case TRANSACTION_setASREnabled:
                data.enforceInterface(DESCRIPTOR);
                boolean enable = data.readInt() != 0;

                this.setASREnabled(enable);

                result = true;
                break;
            case TRANSACTION_setRecognizable:
                data.enforceInterface(DESCRIPTOR);
                boolean isRecognizable = data.readInt() != 0;

                this.setRecognizable(isRecognizable);

                result = true;
                break;
            case TRANSACTION_queryByText:
                data.enforceInterface(DESCRIPTOR);
                String queryString = data.readString();

                this.queryByText(queryString);

                result = true;
                break;
            case TRANSACTION_getActiveAsk:
                data.enforceInterface(DESCRIPTOR);
                String skillName = data.readString();
                String params = data.readString();

                this.getActiveAsk(skillName, params);

                result = true;
                break;
            case TRANSACTION_cancleAudioOperation:
                data.enforceInterface(DESCRIPTOR);
                this.cancleAudioOperation();
                result = true;
                break;
            case TRANSACTION_setWakeupHintClosed:
                data.enforceInterface(DESCRIPTOR);
                boolean isWakeupHintClosed = data.readInt() != 0;

                this.setWakeupHintClosed(isWakeupHintClosed);

                result = true;
                break;
            case TRANSACTION_setAngleCenterRange:
                data.enforceInterface(DESCRIPTOR);
                // center is read before range because Proxy.setAngleCenterRange writes them in
                // that order. If the reads were swapped, a pair sent as center 90 and range 30
                // would arrive with the values exchanged.
                float center = data.readFloat();
                float range = data.readFloat();

                this.setAngleCenterRange(center, range);

                result = true;
                break;
            case TRANSACTION_setTTSParams:
                data.enforceInterface(DESCRIPTOR);
                String parmasType = data.readString();
                // porder follows the string in the parcel, so the string has to be read first.
                int porder = data.readInt();

                this.setTTSParams(parmasType, porder);

                result = true;
                break;
            case TRANSACTION_setMultipleModeEnable:
                data.enforceInterface(DESCRIPTOR);
                boolean multilModeEnable = data.readInt() != 0;

                this.setMultipleModeEnable(multilModeEnable);

                result = true;
                break;
            case TRANSACTION_setCustomizeWakeUpWord:
                data.enforceInterface(DESCRIPTOR);
                v1String = data.readString();
                v2String = data.readString();
                v3String = data.readString();

                // A returning case writes the no-exception marker before the result because Proxy
                // calls readException before readInt. If the result were written first, a nonzero
                // result would be taken as an exception code.
                int tmpResult = this.setCustomizeWakeUpWord(v1String, v2String, v3String);
                
                reply.writeNoException();
                reply.writeInt(tmpResult);
                result = true;
                break;
            case TRANSACTION_closeCustomizeWakeUpWord:
                data.enforceInterface(DESCRIPTOR);
                
                // tmpResult is the int declared in the setCustomizeWakeUpWord case, reused here
                // through the shared switch scope.
                tmpResult = this.closeCustomizeWakeUpWord();
                reply.writeNoException();
                reply.writeInt(tmpResult);
                result = true;
                
                break;                
            case TRANSACTION_getPinYinScore:
                data.enforceInterface(DESCRIPTOR);
                v1String = data.readString();
                v2String = data.readString();

                tmpResult = this.getPinYinScore(v1String, v2String);
                
                reply.writeNoException();
                reply.writeInt(tmpResult);
                result = true;
                break;
                
            case TRANSACTION_queryPinYinFromChinese:
                data.enforceInterface(DESCRIPTOR);
                v1String = data.readString();
                // v1String is overwritten with the answer, so the argument is no longer held once
                // the implementation returns. writeString accepts null, so a null answer reaches
                // the client as null.
                v1String = this.queryPinYinFromChinese(v1String);
                reply.writeNoException();
                reply.writeString(v1String);
                result = true;
                break;
                
            case TRANSACTION_queryPinYinMappingTable:
                data.enforceInterface(DESCRIPTOR);
                v1String = data.readString();
                v1String = this.queryPinYinMappingTable(v1String);
                reply.writeNoException();
                reply.writeString(v1String);
                result = true;
                break;
                
            case TRANSACTION_queryUserSetWakeUpWord:
                data.enforceInterface(DESCRIPTOR);
                // The call takes no argument, so nothing is read from data after the token check.
                v1String = this.queryUserSetWakeUpWord();
                reply.writeNoException();
                reply.writeString(v1String);
                result = true;
                break;
                
                
            // Unlike the query cases above, this case writes nothing to reply, matching the
            // one-way send in Proxy.setLangRec.
            case TRANSACTION_setLangRec:
                data.enforceInterface(DESCRIPTOR);
                String autoLangJson = data.readString();
                this.setLangRec(autoLangJson);
                result = true;
                break;                
                
                
            default:
                // Binder.onTransact handles the framework's own codes and returns false for codes
                // it does not know.
                result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        /**
         * Client-side ISkill that turns each method call into a transaction on the remote binder.
         * It holds no state besides mRemote, and each call obtains its own Parcels, so concurrent
         * calls never share a buffer.
         */
        private static class Proxy implements ISkill {
            /**
             * The service's binder, set once in the constructor and returned by asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers locally with the constant rather than querying the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Writes the token, then the callback's binder or null, and sends one-way. Because
             * reply is null and FLAG_ONEWAY is set, transact returns without waiting for the
             * service to register anything.
             */
            public void registerCallBack(ISkillCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((cb != null) ? cb.asBinder()
                            : null);
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data,
                            null, IBinder.FLAG_ONEWAY);
                } finally {
                    // recycle sits in finally so the Parcel goes back to the pool even when
                    // transact throws. The Parcel must not be touched after this.
                    _data.recycle();
                }
            }

            public void unregisterCallBack(ISkillCallback cb) throws RemoteException {
                 Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((cb != null) ? cb.asBinder()
                            : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterCallBack,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void playText(String text, ITextListener cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // text goes before the listener binder; Stub.onTransact reads them in the same
                    // order.
                    _data.writeString(text);
                    _data.writeStrongBinder((cb != null) ? cb
                            .asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_playText, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void playTone(String name, IToneListener cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeStrongBinder((cb != null) ? cb
                            .asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_playTone, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void stopTTS() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopTTS,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void setRecognizeMode(boolean isContinue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0 because the stub decodes it with readInt() != 0.
                    _data.writeInt(isContinue ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setRecognizeMode,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void setASREnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setASREnabled,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void setRecognizable(boolean isRecognizable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isRecognizable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setRecognizable,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void queryByText(String queryString) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(queryString);
                    mRemote.transact(Stub.TRANSACTION_queryByText,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void getActiveAsk(String skillName, String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(skillName);
                    _data.writeString(params);
                    mRemote.transact(
                        Stub.TRANSACTION_getActiveAsk,
                        _data, 
                        null, 
                        IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void cancleAudioOperation() throws RemoteException {
                 Parcel _data = Parcel.obtain();
                 try {
                     // Only the token is written, since the call has no arguments; the stub reads
                     // nothing after enforceInterface.
                     _data.writeInterfaceToken(DESCRIPTOR);
                     mRemote.transact(Stub.TRANSACTION_cancleAudioOperation,
                             _data, null, IBinder.FLAG_ONEWAY);
                 } finally {
                     _data.recycle();
                 }
            }

            public void setWakeupHintClosed(boolean isWakeupHintClosed) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isWakeupHintClosed ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWakeupHintClosed,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
           }
            
            public void setAngleCenterRange(float center, float range) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // center is written before range; onTransact reads the two floats in that
                    // order.
                    _data.writeFloat(center);
                    _data.writeFloat(range);
                    mRemote.transact(Stub.TRANSACTION_setAngleCenterRange,
                            _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            public void setTTSParams(String parmasType, int porder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The string precedes the int, the order the stub reads them in.
                    _data.writeString(parmasType);
                    _data.writeInt(porder);
                    mRemote.transact(
                            Stub.TRANSACTION_setTTSParams,
                            _data, 
                            null, 
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            
            public void setMultipleModeEnable(boolean multilModeEnable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(multilModeEnable ? 1 : 0);
                    mRemote.transact(
                            Stub.TRANSACTION_setMultipleModeEnable,
                            _data, 
                            null, 
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }           
            
            
            /**
             * A blocking call: flags 0 makes transact wait for the reply, and then readException
             * rethrows any exception the service side reported, before the int result is read. The
             * three strings are written as Chinese text, spelling and separator, the order in
             * which onTransact reads them into v1String, v2String and v3String.
             */
            public int setCustomizeWakeUpWord(String wakeUpWordChinese, String wakeUpWordSpell, String separator) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(wakeUpWordChinese);
                    _data.writeString(wakeUpWordSpell);
                    _data.writeString(separator);
                    mRemote.transact(
                            Stub.TRANSACTION_setCustomizeWakeUpWord,
                            _data, 
                            _reply, 
                            0);
                    // Must run before readInt, because the stub writes the no-exception marker
                    // ahead of the result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both Parcels are recycled even when transact or readException throws.
                    // _result is already a plain int by then, so returning it after recycling
                    // reads nothing from a released Parcel.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
          
            
            /**
             * Sends only the token, then waits for a reply laid out like setCustomizeWakeUpWord's:
             * the marker, then one int.
             */
            public int closeCustomizeWakeUpWord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(
                            Stub.TRANSACTION_closeCustomizeWakeUpWord,
                            _data, 
                            _reply, 
                            0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
                      
            
            /**
             * queryString is written before separator; onTransact reads them into v1String and
             * v2String in that order and replies with the marker and an int score.
             */
            public int getPinYinScore(String queryString, String separator) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(queryString);
                    _data.writeString(separator);
                    mRemote.transact(
                            Stub.TRANSACTION_getPinYinScore,
                            _data, 
                            _reply, 
                            0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            
            /**
             * The same blocking pattern as the int calls, but the reply holds a String after the
             * marker, and that String can be null.
             */
            public String queryPinYinFromChinese(String chinese) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(chinese);
                    mRemote.transact(
                            Stub.TRANSACTION_queryPinYinFromChinese,
                            _data, 
                            _reply, 
                            0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            
            /**
             * The reply layout is the same as for queryPinYinFromChinese: the marker, then one
             * String read with readString.
             */
            public String queryPinYinMappingTable(String chinese) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(chinese);
                    mRemote.transact(
                            Stub.TRANSACTION_queryPinYinMappingTable,
                            _data, 
                            _reply, 
                            0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            
            /**
             * The call has no argument; the reply is the marker followed by one String.
             */
            public String queryUserSetWakeUpWord() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(
                            Stub.TRANSACTION_queryUserSetWakeUpWord,
                            _data, 
                            _reply, 
                            0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            
            
            /**
             * Sent one-way like the other void setters, so the string reaches the service, but no
             * failure on that side is reported back to this caller.
             */
            public void setLangRec(String autoLangJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(autoLangJson);
                    mRemote.transact(
                            Stub.TRANSACTION_setLangRec,
                            _data, 
                            null, 
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
            
            
        }
    }
}
