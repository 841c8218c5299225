-- 实体对应的表（字段按 MyBatis-Plus 下划线映射），启动时执行，可重复执行
create table if not exists business_info (
    id varchar(64) not null,
    credit_no text,
    econ_kind text,
    regist_capi text,
    tags text,
    belong_org text,
    status text,
    term_start text,
    format_name text,
    history_names text,
    revoke_date text,
    end_date text,
    reg_no text,
    econ_kind_code text,
    domains text,
    category_new text,
    address text,
    org_no text,
    district_code text,
    start_date text,
    scope text,
    name text,
    new_status text,
    oper_name text,
    title text,
    check_date text,
    actual_capi text,
    term_end text,
    currency_unit text,
    revoke_reason text,
    type_new text,
    business_type text,
    tag_size_code text,
    tag_size_name text,
    city text,
    management_location text,
    bond_num text,
    industry text,
    bond_name text,
    approved_time text,
    social_staff_num text,
    reg_institute text,
    percentile_score text,
    industry_chain text,
    ent_quality text,
    savetime datetime,
    primary key (id)
);

create table if not exists clustertag_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    industry_chain text,
    ent_quality text,
    savetime datetime,
    primary key (emp_id)
);

create table if not exists data_cleaning (
    irhkeybbsnum varchar(64) not null,
    fullname text,
    pubtime text,
    title text,
    irsrcname text,
    trsabstract text,
    trskeyworks text,
    url text,
    sitename text,
    content text,
    channel text,
    irauthors text,
    groupname text,
    trscustrisk text,
    trssimrank text,
    sid text,
    gst text,
    resultstr text,
    source text,
    savetime datetime,
    primary key (irhkeybbsnum)
);

create table if not exists emp_labels (
    id varchar(64) not null,
    emp_credit_no text,
    ent_name text,
    risk text,
    start_date text,
    end_date text,
    savetime datetime,
    primary key (id)
);

create table if not exists emp_labels_up (
    id varchar(64) not null,
    emp_credit_no text,
    ent_name text,
    risk text,
    start_date text,
    end_date text,
    savetime datetime,
    primary key (id)
);

create table if not exists emppolicy_info (
    id varchar(64) not null,
    doctitle text,
    docurl text,
    docsource text,
    pubdate text,
    dochtmlcon text,
    savetime datetime,
    primary key (id)
);

create table if not exists intellectual_info (
    id varchar(64) not null,
    total int,
    items text,
    emp_id text,
    emp_credit_no text,
    type int,
    savetime datetime,
    primary key (id)
);

create table if not exists invest_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    data text,
    savetime datetime,
    primary key (emp_id)
);

create table if not exists justice_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    fygg int,
    shixin int,
    ktgg int,
    consumer_result int,
    total int,
    cpws int,
    termination_case_result int,
    lian int,
    zxgg int,
    savetime datetime,
    primary key (emp_id)
);

create table if not exists justice_items_info (
    id varchar(64) not null,
    total int,
    items text,
    emp_id text,
    emp_credit_no text,
    type int,
    savetime datetime,
    primary key (id)
);

create table if not exists key_enterprises (
    id varchar(64) not null,
    primary key (id)
);

create table if not exists shareholders_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    total int,
    items text,
    savetime datetime,
    primary key (emp_id)
);

create table if not exists news_article_info (
    id varchar(64) not null,
    irhkeybbsnum text,
    fullname text,
    pubtime text,
    urldate text,
    title text,
    irsrcname text,
    trsabstract text,
    trskeyworks text,
    url text,
    sitename text,
    content text,
    channel text,
    irauthors text,
    groupname text,
    resultstr text,
    source text,
    savetime datetime,
    primary key (id)
);

create table if not exists punish_info (
    id varchar(64) not null,
    total int,
    items text,
    emp_id text,
    emp_credit_no text,
    type int,
    savetime datetime,
    primary key (id)
);

create table if not exists punish_biangeng (
    id varchar(64) not null,
    emp_id text,
    emp_credit_no text,
    public_date text,
    change_date text,
    after_percent text,
    before_percent text,
    name text,
    savetime datetime,
    primary key (id)
);

create table if not exists punish_weifa (
    id varchar(64) not null,
    emp_id text,
    emp_credit_no text,
    execution text,
    savetime datetime,
    primary key (id)
);

create table if not exists report_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    data text,
    savetime datetime,
    primary key (emp_id)
);

create table if not exists risk_article_info (
    irhkeybbsnum varchar(64) not null,
    fullname text,
    pubtime text,
    title text,
    irsrcname text,
    trsabstract text,
    trskeyworks text,
    url text,
    sitename text,
    content text,
    channel text,
    irauthors text,
    groupname text,
    trscustrisk text,
    trssimrank text,
    sid text,
    gst text,
    savetime datetime,
    primary key (irhkeybbsnum)
);

create table if not exists value_info (
    emp_id varchar(64) not null,
    emp_credit_no text,
    cylzs text,
    advice text,
    zhjz text,
    tzph text,
    zskxx_arr text,
    yqyx text,
    zskxx_list text,
    rcgx text,
    qzdj text,
    zscl text,
    cxnl text,
    ywzz text,
    zhjz_list text,
    nsnl text,
    zjsl text,
    tzhyd text,
    zzdf text,
    zhjz_arr text,
    zskxx text,
    savetime datetime,
    primary key (emp_id)
);
