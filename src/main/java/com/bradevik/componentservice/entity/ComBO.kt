/*
 * Holds a company's id, name, two house counts and score. It converts between this form, ComPO
 * rows tied to a user, and CoEntity objects. Two instances are equal when all five fields match.
 */
package com.bradevik.componentservice.entity

import com.bradevik.basic.entity.ComPO

class ComBO {

    companion object {
        fun convertFromPO(comPO: ComPO): ComBO {
            return ComBO().apply {
                comId = comPO.coId
                comName = comPO.coName
                numberOfTao = comPO.houseNumTao
                numberOfJian = comPO.houseNumJian
                score = comPO.score
            }
        }

        fun convertToPO(comBO: ComBO, userId: String?): ComPO {
            return ComPO().apply {
                // ComPO.coId receives an empty string when comId is null.
                coId = comBO.comId ?: ""
                coName = comBO.comName
                houseNumTao = comBO.numberOfTao
                houseNumJian = comBO.numberOfJian
                score = comBO.score
                this.userId = userId
            }
        }

        fun convertToPOs(comBOs: List<ComBO>, userId: String?): ArrayList<ComPO> {
            return arrayListOf<ComPO>().apply {
                comBOs.forEach { comBO ->
                    add(convertToPO(comBO, userId))
                }
            }
        }

        fun convertToCoEntities(list: List<ComBO>?): ArrayList<CoEntity> {
            val result = arrayListOf<CoEntity>()
            list?.forEach {
                result.add(CoEntity().apply {
                    // toLong throws NumberFormatException for an id that is not a plain integer,
                    // such as "12a", while a null id stays null.
                    coId = it.comId?.toLong()
                    coName = it.comName
                })
            }
            return result
        }
    }

    var comId: String? = null
    var comName: String? = null
    var numberOfTao: String? = null
    var numberOfJian: String? = null
    var score: String? = null

    override fun equals(other: Any?): Boolean {
        return if (other is ComBO) {
            comId == other.comId &&
                    comName == other.comName &&
                    numberOfJian == other.numberOfJian &&
                    numberOfTao == other.numberOfTao &&
                    score == other.score
        } else {
            // This falls back to Object identity, so any argument that is not a ComBO gives false.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Hashes only the id and name, a subset of the fields that equals compares, so equal
        // instances always hash alike.
        return "${comId}_${comName}".hashCode()
    }
}
