/*
 * Lists the column indexes of the program-watched event table, from 0 to 9 with no gaps, for
 * reading fields of a parsed row by position; unlike the channel-tune spec it has no path or input
 * format.
 */
package ru.fenrodor.bigdata.specs.iptv;

/**
 * Модуль IPTV
 *
 * Описание полей таблицы: /apps/hive/warehouse/iptv.db/eventclientprogramwatched
 *
 * Содержание определено, здесь лишь его индексы
 */
public class EventClientProgramWatched {

    public final static int ORIGINTIME_ID = 0;
    public final static int TIMEID_ID = 1;
    public final static int DEVICEID_ID = 2;
    public final static int PROGRAMID_ID = 3;
    public final static int DURATION_ID = 4;
    public final static int TUNEID_ID = 5;
    public final static int BRANCHID_ID = 6;
    public final static int PROGRAMNATIVEID_ID = 7;
    public final static int ROWVERSION_ID = 8;
    public final static int DAYID_ID = 9;
}
