// Stands for the Usercentrics SDK's initialisation error (R8 short name rc.c_2): the message and cause handed to the ready callback's failure branch.
package rc

class c_2(message: String, cause: Throwable?) : f_2(message, cause)
