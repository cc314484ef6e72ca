package com.ralnelio.hangtianeasygo.tmc.common;

/**
 * 选择成本中心：the travel library's picker (result code 20 with the centre's name and id).
 */
public class CostCenterActivity extends com.velratro.tmc.common.CostCenterActivity {
}
