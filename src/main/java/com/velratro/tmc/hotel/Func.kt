package com.velratro.tmc.hotel

/** Helpers of the hotel booking notes: the notes that have a text, and the first few of them. */
class Func {
    companion object {
        fun filter(reads: List<ReadBean>): List<ReadBean> = reads.filter { !it.info.isNullOrEmpty() }

        fun take(reads: List<ReadBean>, n: Int): List<ReadBean> = reads.take(n)
    }
}
