package com.tencent.karaoke.recordsdk.refactor.engine;

/**
 * Engine lifecycle events. Declaration order fixes each constant's ordinal().
 */
public enum EngineEvent
{
    Prepared,// 已就绪
    PlayWorking,// 正在工作
    Paused,// 已暂停
    Stoped,// 已停止
    Idle,// 闲置
    Error;// 错误


}
