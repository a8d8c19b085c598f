package stub.scn.ita.dsr.fsr;

import stub.com.brimeto.fsr.FSRServiceEnum.EventType;
import stub.com.brimeto.fsr.FSRServiceEnum.Ret;

// 通知リスナ

public interface IFsrOperationListener {
    /**
     * イベント通知.
     * @param fsrEvent    発生イベント
     * @param fsrRet      処理結果
     */
    void notifyEvent(EventType fsrEvent, Ret fsrRet);

    /**
     * VR-Server応答通知.
     * @param iResponseCode
     *                    応答コード
     */
    void notifyResponse(long iResponseCode);

    /**
     * テキスト通知.
     * @param text        テキスト
     */
    void notifyResult(String text);
}
