// Stands for the push SDK's message-center Room database: no rows (the push SDK never takes off).
package com.urbanairship.messagecenter;

import database.SupportDatabase;

public class MessageDatabase_Impl extends SupportDatabase {
}
