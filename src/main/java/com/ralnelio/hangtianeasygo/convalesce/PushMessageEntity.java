package com.ralnelio.hangtianeasygo.convalesce;

/**
 * A push message for the convalescence pages; the application keeps the last one.
 */
public class PushMessageEntity {
}
